package download;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The downloads a DownloadService has queued and not yet finished, in order, with the last
 * progress reported for each url. Used from the service's thread and its download thread.
 */
public class DownloadQueue {
    private final List<DownloadModel> downloads = new ArrayList<>();
    private final Map<String, Integer> progress = new HashMap<>();

    public synchronized List<DownloadModel> list() {
        return new ArrayList<>(downloads);
    }

    public synchronized boolean contains(String url) {
        for (DownloadModel model : downloads) {
            if (model.url().equals(url)) return true;
        }
        return false;
    }

    public synchronized void add(DownloadModel downloadModel) {
        downloads.add(downloadModel);
    }

    public synchronized void remove(String url) {
        for (int i = 0; i < downloads.size(); i++) {
            if (downloads.get(i).url().equals(url)) {
                downloads.remove(i);
                break;
            }
        }
        progress.remove(url);
    }

    public synchronized void clear() {
        downloads.clear();
        progress.clear();
    }

    public synchronized void updateProgress(String url, int percentage) {
        progress.put(url, percentage);
    }
}
