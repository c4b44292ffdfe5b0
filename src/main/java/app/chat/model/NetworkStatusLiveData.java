package app.chat.model;

import androidx.lifecycle.LiveData;

import app.util.LogUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NetworkStatusLiveData extends LiveData<Boolean> {
   private static NetworkStatusLiveData sInstance;
   public static final NetworkStatusLiveData.Companion Companion = new NetworkStatusLiveData.Companion(null);

   /**
    * The incoming status is logged on every call, even when nothing is applied.
    */
   public final void updateNetworkStatus(boolean networkStatus) {
      LogUtils.debug("NetworkStatus", getValue() + " become " + networkStatus);
      // A change is applied only when it differs from the current value. With no value yet, only
      // false is applied; an initial true is skipped.
      if(this.getValue() != null && !Intrinsics.areEqual(networkStatus, this.getValue()) || this.getValue() == null && !networkStatus) {
         this.m(networkStatus);
         LogUtils.debug("NetworkStatus", String.valueOf(networkStatus));
      }

   }

   public static final class Companion {
      @NotNull
      public final NetworkStatusLiveData getInstance() {
         NetworkStatusLiveData instance;
         if(NetworkStatusLiveData.sInstance != null) {
            instance = NetworkStatusLiveData.sInstance;
         } else {
            instance = new NetworkStatusLiveData();
         }

         NetworkStatusLiveData.sInstance = instance;
         instance = NetworkStatusLiveData.sInstance;

         return instance;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
