package download;

import islamic.apps923.quaran_ayat.R;

/**
 * The string resources whose values are the intent actions a DownloadService understands.
 */
public final class ChannelHelper {
    public static final int cancelAction = R.string.action_cancel_download;
    public static final int downloadAction = R.string.action_download;

    private ChannelHelper() {
    }
}
