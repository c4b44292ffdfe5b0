package helper;

/**
 * What the app's modules know of the app itself: its id, which names the preferences file of
 * values kept per app (recent emojis). AppFacade is one.
 */
public interface AppModuleHelper {
    String getAppId();
}
