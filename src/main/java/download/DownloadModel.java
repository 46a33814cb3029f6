package download;

/**
 * One queued download: the url to fetch, the file it ends up in, and the text of its notification.
 * The bytes go to tempFilePath first and are renamed to filePath once complete.
 */
public class DownloadModel {
    private final String url;
    private final String filePath;
    private final String notificationMessage;

    public DownloadModel(String url, String filePath, String notificationMessage) {
        this.url = url;
        this.filePath = filePath;
        this.notificationMessage = notificationMessage;
    }

    public String url() {
        return url;
    }

    public String filePath() {
        return filePath;
    }

    public String tempFilePath() {
        return filePath + ".tmp";
    }

    public String notificationMessage() {
        return notificationMessage;
    }
}
