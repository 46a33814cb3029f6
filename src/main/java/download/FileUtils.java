package download;

import java.io.File;

/**
 * File helpers for the download services.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** True when the directory exists afterwards. */
    public static boolean createDirectory(String path) {
        File directory = new File(path);
        return directory.isDirectory() || directory.mkdirs();
    }

    public static String parentPath(String filePath) {
        return new File(filePath).getParent();
    }

    /** Usable space of the file's partition, in megabytes. */
    public static double freeSpace(File file) {
        return file.getUsableSpace() / 1024.0 / 1024.0;
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /** Deletes the directory with everything in it. */
    public static void deleteDirectory(String path) {
        File directory = new File(path);
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child.getPath());
                } else {
                    child.delete();
                }
            }
        }
        directory.delete();
    }
}
