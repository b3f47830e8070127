/*
 * Holds the state of a screen that answers or flags a batch of doubts: the doubts passed in, the
 * solution text and up to three image slots. Construction collects the doubts and, when editing a
 * closed doubt, prefills its text and images through addImagePath. updateSolution uploads local
 * images to S3 and then calls storeSolution. updateFlagStatus and storeSolution each send a
 * request, show a message and emit on savedEvents. apiCall runs such a suspend block inside
 * CoroutineUtils.withLoading.
 */
package app.pelvavik

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.manager.DataManager
import app.media.CoroutineUtils
import app.media.uploadFile
import app.s3transfer.S3Uploader
import com.solralor.base.api_wrapper.extractBody
import com.solralor.nlearn.teacher.models.ClosedDoubt
import com.solralor.nlearn.teacher.models.Doubt
import com.solralor.nlearn.teacher.models.DoubtEditType
import com.solralor.nlearn.teacher.models.StoreSolutionRequest
import com.solralor.nlearn.teacher.models.UpdateFlagStatusRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import java.io.File
import android.net.Uri
import app.media.getFilePath

class PelvaVikViewModel(private val doubtsRepository: DataManager, fragmentArgs: PelvaVikFragmentArgs, private val s3Uploader: S3Uploader): BaseViewModel(doubtsRepository) {

    val doubts: ArrayList<Doubt> = arrayListOf()

    /**
     * Doubts are ordered as the open ones, then the closed doubt, then the flagged one. Later code
     * reads doubts[0], so at least one must be present.
     */
    init{
        val openDoubts = fragmentArgs.openDoubts
        if(!openDoubts.isNullOrEmpty()){
            doubts.addAll(openDoubts)
        }

        if(fragmentArgs.closedDoubt != null){
            doubts.add(fragmentArgs.closedDoubt!!)
        }
        if(fragmentArgs.flaggedDoubt != null){
            doubts.add(fragmentArgs.flaggedDoubt!!)
        }
    }

    @JvmField val editType: MutableLiveData<DoubtEditType> = MutableLiveData(DoubtEditType.None)
    /**
     * Starts with one empty string, which stands for the slot used to add an image.
     */
    val images = MutableLiveData(arrayListOf(""))
    @JvmField val solutionText = MutableLiveData("")
    lateinit var photoFile: File
    /**
     * Kotlin runs initializers and init blocks in source order, so doubts is already filled when
     * this is computed.
     */
    val isEditMode = fragmentArgs.enableEdit && doubts[0] is ClosedDoubt

    /**
     * CONFLATED keeps only the latest unread value, so several saves made before the collector
     * reads merge into one event.
     */
    val savedEvents = Channel<Unit>(Channel.CONFLATED)
    val uiEventChannel = Channel<Unit>(Channel.CONFLATED)

    /**
     * This block sits after images and solutionText because addImagePath reads images.value with
     * !!.
     */
    init{
        val peekDoubt = doubts[0]
        if(fragmentArgs.enableEdit && peekDoubt is ClosedDoubt){
            solutionText.value = peekDoubt.solution.text
            for(i in peekDoubt.solution.images){
                addImagePath(i)
            }
        }
    }

    override fun load() {}

    // Inserts the path before the first empty slot and keeps at most three entries.
    fun addImagePath(path: String){
        val list = images.value!!
        val toUpdate = list.indexOf("")
        if(toUpdate != -1){
            list.add(toUpdate, path)
            // Example: [a, b, ""] plus c gives [a, b, c, ""], which is trimmed to [a, b, c]. With
            // no empty slot left, later calls do nothing.
            if(list.size > 3){
                list.removeLast()
            }
            // Reassigning the same list makes LiveData notify observers of the in-place change.
            images.value = list
        }
    }

    fun apiCall(block: suspend () -> Unit) {
        CoroutineUtils.launch(this){ CoroutineUtils.withLoading(this@PelvaVikViewModel) { block() } }
    }

    suspend fun updateFlagStatus(){
        val text = solutionText.value ?: ""
        val updateFlagRequest = UpdateFlagStatusRequest(doubts.map { it.doubtId }, text)
        doubtsRepository.updateFlagStatus(updateFlagRequest).extractBody()
        showMessage("Doubt flagged")
        CoroutineUtils.catchResult(savedEvents, Unit)
    }

    suspend fun updateSolution() {
        val solutionText = solutionText.value ?: ""
        val doubtsTo = doubts.map { it.doubtId }
        // Example: admission number A1 and doubt id D9 give the prefix A1/D9/.
        val pathInS3Bucket = doubts[0].admissionNumber + "/" + doubts[0].doubtId + "/"
        val urls = uploadImagesToS3(pathInS3Bucket)
        val storeSolutionRequest = StoreSolutionRequest(
            doubtIdsList = doubtsTo,
            text = solutionText,
            images = urls,
            fromCachedSolution = false,
            cachedDoubtId = ""
        )
        storeSolution(storeSolutionRequest)
    }

    suspend fun storeSolution(storeSolutionRequest: StoreSolutionRequest){
        doubtsRepository.storeDoubtSolution(storeSolutionRequest).extractBody()
        showMessage("Doubt solution saved")
        CoroutineUtils.catchResult(savedEvents, Unit)
    }

    suspend fun uploadImagesToS3(pathInS3Bucket: String): List<String>{
        // The first value from observeItems picks the bucket: "prod" selects prod-doubts, and
        // anything else selects dev-doubts.
        val flavor = doubtsRepository.observeItems().first()
        val bucket = if (flavor == "prod") "prod-doubts" else "dev-doubts"
        val parts = images.value!!
            .filter { !it.isBlank() }
        return parts
            .map { part ->
                if(part.startsWith("http")){
                    part
                } else {
                    val file = File(part)
                    val extension = file.extension
                    // Example: photo.jpg is uploaded under the key solution_<millis>.jpg.
                    val key = "solution_" + System.currentTimeMillis() + "." + extension
                    s3Uploader.uploadFile(bucketName = bucket, priv = pathInS3Bucket, path = part, fileName = key)
                }
            }
    }

    override fun onCleared() {
        super.onCleared()
        // Runs on CoroutineUtils.appScope with the IO dispatcher, not on the view model's own
        // scope, which is being cleared.
        CoroutineUtils.launchOn(CoroutineUtils.appScope, Dispatchers.IO){
            val dir = File(doubtsRepository.cacheDir, "DoubtsSolutionImages")
            dir.deleteRecursively()
        }
    }

    /** The edit card's names for the state above. */
    @JvmField val currentDoubtEditType = editType
    @JvmField val isInEditMode = isEditMode
    @JvmField val savedAnswerEvent = uiEventChannel
    val repository: DataManager get() = doubtsRepository

    /** Runs a request of the edit card with the loading shown. */
    fun launchRequest(block: suspend () -> Unit) = apiCall(block)

    /** Adds the image the gallery gave, when it has a file path. */
    fun addImages(image: Uri?) {
        // A null Uri, or one with no resolved file path, adds nothing.
        image?.let { doubtsRepository.getContext().contentResolver.getFilePath(it) }?.let(::addImagePath)
    }

    /** Takes the image at [position] out of the answer, keeping one empty slot for adding. */
    fun removeImage(position: Int) {
        val list = images.value!!
        // Example: removing position 1 from [a, b, c] gives [a, c], and then the empty slot is
        // restored as [a, c, ""].
        if (position !in list.indices || list[position].isEmpty()) return
        list.removeAt(position)
        if (!list.contains("")) list.add("")
        images.value = list
    }
}
