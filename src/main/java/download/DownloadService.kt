package download

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.network.LocaleContexts
import islamic.apps923.quaran_ayat.R
import org.greenrobot.eventbus.EventBus
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InterruptedIOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Helpers for download services.
 */
abstract class DownloadService : Service() {
    /**
     * A single worker thread, so queued downloads run one at a time in submission order.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(1)
    private val activeDownloads = ConcurrentHashMap<String, Future<*>>()

    private val downloadQueue: DownloadQueue = DownloadQueue()
    private var lastProgressTime = 0L

    //Stops the service once no downloads are left in the queue.
    fun stopServiceIfIdle() {
        if(downloadQueue.list().isEmpty()) {
            stopForegroundService()
        }
    }

    //Removes a download.
    fun removeDownload(url: String) {
        // Only forgets the Future; it does not cancel it.
        synchronized(activeDownloads) { activeDownloads.remove(url) }
        downloadQueue.remove(url)
    }

    fun getDownloadQueue() = downloadQueue

    //Handles the cancel and download actions.
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if(intent != null) {
            handleIntent(intent)
            val url = intent.getStringExtra("src_url")

            // A missing action or src_url drops the request before any cancel or download
            // handling.
            if(intent.action == null || url == null) return START_REDELIVER_INTENT
            val actionCancel = resources.getString(ChannelHelper.cancelAction)
            val actionDownload = resources.getString(ChannelHelper.downloadAction)

            //Canceling the download if action == actionCancel.
            if (intent.action == actionCancel) {
                val existingTask = activeDownloads[url]

                //Only cancel a download that is still running.
                if (existingTask != null && !existingTask.isDone) {
                    //Interrupt the running download.
                    existingTask.cancel(true)
                    removeDownload(url)
                    //Broadcast the response of the cancel!
                    sendCancelResponse(url)
                    //Stop the service if nothing is left to download.
                    stopServiceIfIdle()
                }

                return START_REDELIVER_INTENT
            }

            //Enqueue the download.
            if (intent.action == actionDownload && !downloadQueue.contains(url)) {
                val filePath = intent.getStringExtra("src_file_path")
                val notificationMessage = intent.getStringExtra("src_notification_message")

                // Without a file path or notification message, the request is dropped without any
                // response.
                if (filePath != null && notificationMessage != null) {
                    val downloadModel = DownloadModel(url, filePath, notificationMessage)
                    enqueueDownload(downloadModel)
                }
            }
        }

        return START_REDELIVER_INTENT
    }

    //Called when the foreground service runs past its time limit.
    override fun onTimeout(startId: Int, fgsType: Int) {
        activeDownloads.values.forEach { it.cancel(true) }
        activeDownloads.clear()
        downloadQueue.clear()
        stopForegroundService()
    }

    open fun sendAddedResponse(downloadModel: DownloadModel) {
        val bundle = Bundle()
        // Only the presence of the key matters to parse; the value is not read.
        bundle.putString(Companion.url, downloadModel.url())
        bundle.putString(Companion.added, Companion.added)
        broadcastResponse(bundle)
    }

    fun sendCancelResponse(url: String) {
        val bundle = Bundle()
        bundle.putString(Companion.url, url)
        bundle.putString(Companion.cancel, Companion.cancel)
        broadcastResponse(bundle)
    }

    fun sendProgress(downloadModel: DownloadModel, percentage: Int) {
        val bundle = Bundle()
        bundle.putString(Companion.url, downloadModel.url())
        bundle.putInt(Companion.progress, percentage)

        val now = Date().time
        // lastProgressTime is shared by every download, so the 1400ms throttle applies across all
        // of them. The first call always passes because it starts at 0.
        val timeElapsed = (now - lastProgressTime)

        //Only update up to every 1400ms -- 1.4 seconds. So avoid jankiness.
        if(timeElapsed >= 1400L) {
            //Update the download queue.
            downloadQueue.updateProgress(downloadModel.url(), percentage)
            //Prevent janky issues!
            lastProgressTime = now
            //Trigger the progress update notification!
            val notification = createProgressBuilder(downloadModel.notificationMessage())
            notification.setProgress(100, percentage, false)
            updateNotification(notification.build())
            //Broadcast the progress response.
            broadcastResponse(bundle)
        }
    }

    //Send completed message once the download is finished.
    fun finishDownload(downloadModel: DownloadModel, success: Boolean, errorMessage: String?) {
        removeDownload(downloadModel.url())
        val bundle = Bundle()
        bundle.putString(Companion.url, downloadModel.url())
        bundle.putBoolean(Companion.status, success)

        //On success, send a success notification, else send an error message!
        if(success) {
            val notification = createNotification(downloadModel.url(), downloadModel.notificationMessage())
            showCompletedNotification(downloadModel.url(), notification)
        } else {
            bundle.putString(Companion.errorMessage, errorMessage)
            // The user reads the app's own message for a failed connection, not its key.
            showError(if (errorMessage == connectionError) LocaleContexts.getLocalizedString(this, R.string.no_network) else errorMessage)
        }

        broadcastResponse(bundle)
        //Stop the service if no downloads remain.
        stopServiceIfIdle()
    }

    fun broadcastResponse(message: Bundle) {
        //Post the bundle.
        val event = parse(message)
        EventBus.getDefault().post(event)
    }

    fun enqueueDownload(downloadModel: DownloadModel) {
        //Add to queue.
        downloadQueue.add(downloadModel)
        sendAddedResponse(downloadModel)

        //First queued download: start in the foreground.
        if (downloadQueue.list().size == 1) {
            val notification = createProgressBuilder(downloadQueue.list()[0].notificationMessage())
            startForeground(getNotificationId(), notification.build())
        }

        //Start downloading the file. The lock keeps a fast finish from removing it before it's added.
        synchronized(activeDownloads) {
            val future = executor.submit { downloadFile(downloadModel, this) }
            activeDownloads[downloadModel.url()] = future
        }
    }

    //The worker thread goes with the service.
    override fun onDestroy() {
        executor.shutdownNow()
        super.onDestroy()
    }

    //Stops the foreground service.
    fun stopForegroundService() {
        // STOP_FOREGROUND_REMOVE needs API 24; older releases use the boolean overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }

        stopSelf()
    }

    abstract fun showError(errorMessage: String?)
    /**
     * Creates the notification builder for the progressive action of the downloader service.
     * @param contentText String : content text for the notification.
     */
    protected abstract fun createProgressBuilder(contentText: String): NotificationCompat.Builder

    abstract fun getNotificationId(): Int

    //Creates the notification shown when a download has completed.
    protected abstract fun createNotification(url: String, message: String): Notification


    protected abstract fun updateNotification(notification: Notification)

    protected abstract fun showCompletedNotification(url: String, notification: Notification)

    //Pass in the intent extras and do your own parsing there.
    protected abstract fun handleIntent(intent: Intent)

    //Helper methods for the notification services.
    companion object {
        //Download new file event.
        private val statusAdded = "STATUS_DOWNLOAD_ADDED"
        //Download progress event
        private val statusProgress = "STATUS_DOWNLOAD_PROGRESS"
        //Download cancel event
        private val statusCanceled = "STATUS_DOWNLOAD_CANCELED"
        //Download complete event
        private val statusCompleted = "STATUS_DOWNLOAD_COMPLETED"
        //Download error event
        private val statusError = "STATUS_DOWNLOAD_ERROR"


        //Parsing function for the download event
        fun parse(extras: Bundle): DownloadEvent {
            val event = DownloadEvent()
            event.setUrl(extras.getString(url))

            // Each response bundle carries one of these keys. Branch order only decides the status
            // if several are present.
            when {
                extras.containsKey(added) -> {
                    event.setStatus(getAddedStatus())
                }
                extras.containsKey(progress) -> {
                    event.setStatus(getProgressStatus())
                    event.setProgress(extras.getInt(progress, 0))
                }
                extras.containsKey(cancel) -> {
                    event.setStatus(getCanceledStatus())
                }
                extras.containsKey(status) -> {
                    val downloadSuccess = extras.getBoolean(status, false)

                    if(downloadSuccess) {
                        event.setStatus(getCompletedStatus())
                    } else {
                        event.setStatus(getErrorStatus())

                        // A failure with no error message still produces an error status.
                        if(extras.containsKey(errorMessage)) {
                            event.setErrorMessage(extras.getString(errorMessage))
                        }
                    }
                }
            }
            
            return event
        }

        //Lets other classes know if a download has been added.
        fun getAddedStatus() = statusAdded
        //Lets other classes know that this download is canceled.
        fun getCanceledStatus() = statusCanceled
        //Lets other classes know that this download is completed.
        fun getCompletedStatus() = statusCompleted
        //Lets other classes know that this download gave an error.
        fun getErrorStatus() = statusError
        //Lets other classes know that the download progress has been updated.
        fun getProgressStatus() = statusProgress

        //Downloads a file from url to filePath.
        private fun downloadFile(downloadModel: DownloadModel, service: DownloadService) {
            var output: OutputStream? = null
            var input: InputStream? = null
            var connection: HttpURLConnection? = null

            try {
                val urlData = URL(downloadModel.url())
                connection = urlData.openConnection() as HttpURLConnection
                // 15*1000 = 15000 ms for connecting; the download stream below bounds its reads too.
                connection.connectTimeout = 15*1000
                connection.connect()

                val createFolderSuccess = FileUtils.createDirectory(FileUtils.parentPath(downloadModel.filePath()))
                if(!createFolderSuccess) {
                    service.finishDownload(downloadModel, false, folderError)
                    return
                }

                val length: Int = connection.contentLength
                // contentLength is -1 when the server gives no length, so megaBytes is negative.
                // The space check then passes and no progress is sent. Example: 5242880 bytes
                // gives 5.0.
                val megaBytes = (length / 1024.0 / 1024.0)
                val freeSpaceLevel = FileUtils.freeSpace(File(FileUtils.parentPath(downloadModel.filePath())))

                // freeSpaceLevel is compared with a megabyte count, so FileUtils.freeSpace must
                // return the same unit.
                if(freeSpaceLevel < megaBytes) {
                    service.finishDownload(downloadModel, false, freeSpaceError)
                    return
                }

                // The stream comes from a second connection; the earlier one is only used for the
                // length.
                input = BufferedInputStream(urlData.openConnection().apply { connectTimeout = 15*1000; readTimeout = 15*1000 }.getInputStream())
                output = FileOutputStream(downloadModel.tempFilePath())

                val data = ByteArray(4096)
                var total = 0.0
                var count: Int

                while(input.read(data).also { count = it } != -1) {
                    // cancel(true) interrupts this thread. The flag is checked once per 4096-byte
                    // chunk, so the chunk just read is not written.
                    if(Thread.currentThread().isInterrupted) {
                        break
                    }

                    total += count
                    // Scaled by 100 so that dividing by megaBytes gives a percentage. Example: 2.5
                    // MB of 5 MB gives 250 / 5 = 50.
                    val totalMegaBytes = (total / 1024.0 / 1024.0) * 100

                    if(megaBytes > 0) {
                        //Sending the progress!
                        val percentage = (totalMegaBytes / megaBytes).toInt()
                        service.sendProgress(downloadModel, percentage)
                    }
                    output.write(data, 0, count)
                }

                //Moving file to the new path.
                if(!Thread.currentThread().isInterrupted) {
                    // Writing to the temp path and renaming means filePath only appears once every
                    // byte has been read.
                    File(downloadModel.tempFilePath()).renameTo(File(downloadModel.filePath()))
                    service.finishDownload(downloadModel, true, null)
                } else {
                    // No finishDownload here: the cancel path has already removed the download and
                    // broadcast the cancel.
                    FileUtils.deleteFile(downloadModel.tempFilePath())
                }

            } catch(e: Exception) {
                e.printStackTrace()
                FileUtils.deleteFile(downloadModel.tempFilePath())

                // An interrupted blocking read surfaces as InterruptedIOException. It is treated
                // like a cancel, not as a connection failure; a timeout, with no cancel, is one.
                if (e !is InterruptedIOException || (e is SocketTimeoutException && !Thread.currentThread().isInterrupted)) {
                    service.finishDownload(downloadModel, false, connectionError)
                }
            } finally {
                try {
                    output?.let {
                        // Flush before close so buffered bytes reach the temp file.
                        it.flush()
                        it.close()
                    }
                    input?.close()
                    connection?.disconnect()
                } catch (cleanupException: Exception) {
                    cleanupException.printStackTrace()
                }
            }
        }

        //Keys to read values from the response.
        private const val url = "response_url"
        private const val added = "response_added"
        private const val progress = "response_progress"
        private const val cancel = "response_cancel"
        private const val status = "response_success_error"

        private const val errorMessage = "response_error_message"
        // These values are sent as the error message of a failed download, not as bundle keys.
        private const val freeSpaceError = "response_no_free_space"
        private const val connectionError = "response_connection_error"
        private const val folderError = "response_create_folder_error"
    }
}
