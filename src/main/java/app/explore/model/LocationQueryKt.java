/*
 * Turns a possibly null Location2 into the query parameters for a location search. Places that are
 * current or have a coordinate give latitude and longitude, online and unknown places give their
 * name, and any other place gives its id; every path that finds no data falls back to an empty
 * map.
 */
package app.explore.model;

import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class LocationQueryKt {
   /**
    * A null location, or one whose branch produces no params, gets the MapsKt.emptyMap() result.
    */
   public static final Map<String,Object> toQueryParams(Location2 $this$toQueryParams) {
      Object result;
      if($this$toQueryParams != null) {
         Map params;
         // The order of tests sets the priority: a coordinate wins over the online or unknown
         // checks, so an online place with a coordinate still sends latitude and longitude.
         if(!$this$toQueryParams.isCurrent() && $this$toQueryParams.getCoordinate() == null) {
            if(!$this$toQueryParams.isOnline() && !$this$toQueryParams.isUnknown()) {
               params = MapsKt.mapOf(TuplesKt.to("location_id", $this$toQueryParams.getId()));
            } else {
               String name = $this$toQueryParams.getName();
               if(name != null) {
                  params = MapsKt.mapOf(TuplesKt.to("location", name));
               } else {
                  // An online or unknown place with no name yields null here, which falls through
                  // to the empty map.
                  params = null;
               }
            }
         } else {
            Coordinate coordinate = $this$toQueryParams.getCoordinate();
            if(coordinate != null) {
               // This branch returns a mutable hash map, while the other branches return maps
               // built by mapOf.
               params = MapsKt.hashMapOf(TuplesKt.to("latitude", coordinate.getLatitude()), TuplesKt.to("longitude", coordinate.getLongitude()));
            } else {
               // Only a current location can reach here, when it has a null coordinate.
               params = null;
            }
         }

         result = params;
         if(params != null) {
            return (Map)result;
         }
      }

      result = MapsKt.emptyMap();
      return (Map)result;
   }
}
