/*
 * Global holder for one ChatWorkerInjector: setChatComponent stores it in a static field, and each
 * inject method null-checks its worker, then forwards it to that stored component.
 * setChatComponent must run before any inject call, or getChatComponent throws.
 */
package app.chat.di2;

import co.pridalor.chat.data.workers.ClearErrorMessagesWorker;
import co.pridalor.chat.data.workers.NotifyUserTypingWorker;
import co.pridalor.chat.data.workers.SendFailedMessagesWorker;

import kotlin.jvm.internal.Intrinsics;

public final class ChatWorkerInjectors {
    /**
     * Public and static, so it is shared process-wide and can also be assigned directly, without
     * the setter's null check.
     */
    public static ChatWorkerInjector chatComponent;
    public static final ChatWorkerInjectors INSTANCE = new ChatWorkerInjectors();

    private ChatWorkerInjectors() {
    }

    public final ChatWorkerInjector getChatComponent() {
        ChatWorkerInjector chatWorkerInjector = chatComponent;
        if (chatWorkerInjector != null) {
            return chatWorkerInjector;
        }
        // Throws UninitializedPropertyAccessException naming chatComponent, so no null reaches the
        // inject methods.
        Intrinsics.throwUninitializedPropertyAccessException("chatComponent");
        return null;
    }

    /**
     * Writes the static field, so the component set through INSTANCE serves every caller; a later
     * call replaces the earlier one.
     */
    public final void setChatComponent(ChatWorkerInjector chatWorkerInjector) {
        Intrinsics.checkNotNullParameter(chatWorkerInjector, "<set-?>");
        chatComponent = chatWorkerInjector;
    }

    public final void injectNotifyUserTypingWorker(NotifyUserTypingWorker notifyUserTypingWorker) {
        Intrinsics.checkNotNullParameter(notifyUserTypingWorker, "notifyUserTypingWorker");
        getChatComponent().injectNotifyUserTypingWorker(notifyUserTypingWorker);
    }

    public final void injectClearErrorMessagesWorker(ClearErrorMessagesWorker clearErrorMessagesWorker) {
        Intrinsics.checkNotNullParameter(clearErrorMessagesWorker, "clearErrorMessagesWorker");
        getChatComponent().injectClearErrorMessagesWorker(clearErrorMessagesWorker);
    }

    public final void injectSendFailedMessagesWorker(SendFailedMessagesWorker sendFailedMessagesWorker) {
        Intrinsics.checkNotNullParameter(sendFailedMessagesWorker, "sendFailedMessagesWorker");
        getChatComponent().injectSendFailedMessagesWorker(sendFailedMessagesWorker);
    }
}
