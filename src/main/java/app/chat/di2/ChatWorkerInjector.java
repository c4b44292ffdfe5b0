/*
 * Contract that fills in the dependencies of three chat workers, one method per worker type;
 * ChatWorkerInjectors forwards each call to the implementation it stores.
 */
package app.chat.di2;

import co.pridalor.chat.data.workers.ClearErrorMessagesWorker;
import co.pridalor.chat.data.workers.NotifyUserTypingWorker;
import co.pridalor.chat.data.workers.SendFailedMessagesWorker;

public interface ChatWorkerInjector {
    void injectClearErrorMessagesWorker(ClearErrorMessagesWorker clearErrorMessagesWorker);

    void injectNotifyUserTypingWorker(NotifyUserTypingWorker notifyUserTypingWorker);

    void injectSendFailedMessagesWorker(SendFailedMessagesWorker sendFailedMessagesWorker);
}
