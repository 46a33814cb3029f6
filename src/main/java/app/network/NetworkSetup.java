package app.network;

/**
 * Process-wide network set-up, run once when the app starts (App.onCreate). The app's only
 * network use is the download services' own HttpURLConnection requests, on worker threads, to
 * addresses that come from the data; they need nothing set up beforehand.
 */
public abstract class NetworkSetup {

    public static void init() {
    }
}
