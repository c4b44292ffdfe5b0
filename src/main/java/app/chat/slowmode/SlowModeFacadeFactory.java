/*
 * Dagger factory that builds a SlowModeFacadeImpl from seven providers: a chat-operation use case,
 * a last-sent-time lookup, a channel lookup, a channel-type lookup, remote rate-limit seconds, a
 * permission state flow and a coroutine dispatcher. The constructor only stores the providers.
 * Each get() resolves all seven and forwards them through newInstance, which is the only call here
 * to the SlowModeFacadeImpl constructor. create is a static wrapper for callers that want a method
 * instead of the constructor.
 */
package app.chat.slowmode;

import app.chat.factory.ChatOperationUseCase;
import app.chat.factory.LastSentTimeUseCase;
import app.invite.usecase.GetChannelWithIdUseCase;
import app.invite.usecase.GetRemoteChatRateLimitSecondsUseCase;

import co.pridalor.android.features.chat.slowmode.SlowModeFacadeImpl;
import co.pridalor.android.features.chat.usecases.GetChannelTypeWithEntityUseCase;
import co.pridalor.android.features.chat.usecases.GetPermissionStateFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SlowModeFacadeFactory implements Factory<SlowModeFacadeImpl> {
   /**
    * Supplies ChatOperationUseCase, the first constructor argument of SlowModeFacadeImpl.
    */
   private final Provider<ChatOperationUseCase> slowModeRepository;
   /**
    * Supplies LastSentTimeUseCase, passed second.
    */
   private final Provider<LastSentTimeUseCase> chatSettings;
   private final Provider<GetChannelWithIdUseCase> channelRepository;
   private final Provider<GetChannelTypeWithEntityUseCase> getChannelTypeWithEntityUseCase;
   /**
    * Supplies the remote rate-limit seconds use case, passed fifth.
    */
   private final Provider<GetRemoteChatRateLimitSecondsUseCase> chatPermissions;
   private final Provider<GetPermissionStateFlowUseCase> getPermissionStateFlowUseCase;
   /**
    * Supplies a plain CoroutineDispatcher, passed last; unlike the view model factories, this one
    * takes no DispatcherProvider.
    */
   private final Provider<CoroutineDispatcher> dispatcher;

   public SlowModeFacadeFactory(Provider<ChatOperationUseCase> slowModeRepository, Provider<LastSentTimeUseCase> chatSettings, Provider<GetChannelWithIdUseCase> channelRepository, Provider<GetChannelTypeWithEntityUseCase> getChannelTypeWithEntityUseCase, Provider<GetRemoteChatRateLimitSecondsUseCase> chatPermissions, Provider<GetPermissionStateFlowUseCase> getPermissionStateFlowUseCase, Provider<CoroutineDispatcher> dispatcher) {
      this.slowModeRepository = slowModeRepository;
      this.chatSettings = chatSettings;
      this.channelRepository = channelRepository;
      this.getChannelTypeWithEntityUseCase = getChannelTypeWithEntityUseCase;
      this.chatPermissions = chatPermissions;
      this.getPermissionStateFlowUseCase = getPermissionStateFlowUseCase;
      this.dispatcher = dispatcher;
   }

   @Override
   public SlowModeFacadeImpl get() {
      // Each provider is asked once per call, in field order, and a new SlowModeFacadeImpl is
      // always constructed; whether its dependencies are fresh or shared is decided by each
      // provider's binding.
      return newInstance(
         this.slowModeRepository.get(),
         this.chatSettings.get(),
         this.channelRepository.get(),
         this.getChannelTypeWithEntityUseCase.get(),
         this.chatPermissions.get(),
         this.getPermissionStateFlowUseCase.get(),
         this.dispatcher.get()
      );
   }

   public static SlowModeFacadeFactory create(Provider<ChatOperationUseCase> slowModeRepository, Provider<LastSentTimeUseCase> chatSettings, Provider<GetChannelWithIdUseCase> channelRepository, Provider<GetChannelTypeWithEntityUseCase> getChannelTypeWithEntityUseCase, Provider<GetRemoteChatRateLimitSecondsUseCase> chatPermissions, Provider<GetPermissionStateFlowUseCase> getPermissionStateFlowUseCase, Provider<CoroutineDispatcher> dispatcher) {
      // Same seven providers in the same order as the constructor.
      return new SlowModeFacadeFactory(slowModeRepository, chatSettings, channelRepository, getChannelTypeWithEntityUseCase, chatPermissions, getPermissionStateFlowUseCase, dispatcher);
   }

   /**
    * The seven parameter types are all distinct, so a reordered argument list fails to compile.
    */
   public static SlowModeFacadeImpl newInstance(ChatOperationUseCase slowModeRepository, LastSentTimeUseCase chatSettings, GetChannelWithIdUseCase channelRepository, GetChannelTypeWithEntityUseCase getChannelTypeWithEntityUseCase, GetRemoteChatRateLimitSecondsUseCase chatPermissions, GetPermissionStateFlowUseCase getPermissionStateFlowUseCase, CoroutineDispatcher dispatcher) {
      return new SlowModeFacadeImpl(slowModeRepository, chatSettings, channelRepository, getChannelTypeWithEntityUseCase, chatPermissions, getPermissionStateFlowUseCase, dispatcher);
   }
}
