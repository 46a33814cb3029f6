package download;

/**
 * Posted on the EventBus by DownloadService for each change of a download: added, progress,
 * canceled, completed or error (DownloadService.Companion's status names). The id is the url.
 */
public class DownloadEvent {
    private String url;
    private String status;
    private int progress;
    private String errorMessage;

    public String getId() {
        return url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
