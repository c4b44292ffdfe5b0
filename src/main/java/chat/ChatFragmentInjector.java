/*
 * Static setters that assign dependencies straight into ChatFragment fields; each writes one field
 * with no checks and overwrites any earlier value. Parameter names differ from the fields they
 * fill, such as navigator going into prileLorWrapper, so the assignment shows what is injected.
 */
package chat;

import androidx.lifecycle.ViewModelProvider;

import tooltip.TooltipController;

import co.pridalor.android.features.chat.ChatFragment;

import pv.ChatConfig;

import appsupport.PermissionStore;

public final class ChatFragmentInjector {
    public static void setPresenter(ChatFragment instance, ChatConfig presenter) {
        instance.chatConfig = presenter;
    }

    public static void setNavigator(ChatFragment instance, TooltipController navigator) {
        instance.prileLorWrapper = navigator;
    }

    public static void setBottomSheet(ChatFragment instance, PermissionStore bottomSheet) {
        instance.permissionHelper = bottomSheet;
    }

    public static void setViewModelFactory(ChatFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
