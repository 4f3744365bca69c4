/*
 * Shows one doubt with its header details and comment thread, and lets the user post a reply with
 * an optional image or audio attachment. onCreateView looks up each required view by id into a
 * WebScreenHolder and throws if one is absent. onViewCreated then registers the result launchers,
 * reads the doubt from the arguments, asks the view model for comments and fills the header.
 * Gallery, camera and crop results all decode a bitmap into the preview and keep its encoded
 * string in encodedImage, while the audio pick keeps a file path. The view model gets this
 * fragment as its DoubtView; showComments rebuilds the list and showEmptyState clears the composer
 * and reloads.
 */
package app.home

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ClickHandler
import app.adapter.DoubtCommentHolder
import app.appx.dispatch.ResultDispatcher
import app.listeners.CloseClickListener
import app.binding.WebScreenHolder
import logging.Logger
import app.util.AppUtils
import app.views.ViewLookup
import app.view.callback.DoubtView
import com.tornevo.core.activity.StreamingActivity
import com.tornevo.core.model.AddDoubtCommentModel
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.DoubtCommentDataModel
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.model.TeacherModel
import com.tornevo.core.viewmodel.CustomDoubtsViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jee.one.R
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.lang.reflect.Type

class DoubtCommentsFragment : BaseFragment(), DoubtView, DoubtCommentHolder.DoubtCommentListener {

    /**
     * Set from the "doubt" argument in onViewCreated; its id keys every comment load and post, so
     * any callback that runs before that assignment would fail on the lateinit.
     */
    private lateinit var doubt: DoubtListDataModel
    /**
     * Encoded form of the last image chosen by crop, gallery or camera, so a later pick replaces
     * an earlier one; null means no image, and showMessage2 then sends an empty string instead.
     */
    private var encodedImage: String? = null
    private lateinit var binding: WebScreenHolder
    lateinit var viewModel: CustomDoubtsViewModel
    /**
     * Exams parsed from the "DOUBT_EXAMS" preference; used only to find the exam name shown in the
     * header.
     */
    private var doubtExams: List<DoubtExamDataModel?>? = null
    @JvmField var pendingAudioPath: String? = null
    /**
     * Must hold the same Uri that was handed to cameraLauncher, because the TakePicture callback
     * reads the photo back from this field rather than from its result.
     */
    var imageUri: Uri? = null
    lateinit var cameraLauncher: ActivityResultLauncher<Uri>
    /** Asks for the camera before a picture is taken (ClickHandler 13). */
    lateinit var cameraPermission: ActivityResultLauncher<String>
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    private lateinit var audioLauncher: ActivityResultLauncher<Intent>
    private lateinit var commentsAdapter: DoubtCommentHolder
    private lateinit var permissionLauncher2: ActivityResultLauncher<String>
    private lateinit var storagePermissionLauncher: ActivityResultLauncher<String>

    /**
     * On true, shows a toast and reloads comments for the current doubt; on false, nothing
     * happens.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            Toast.makeText(requireContext(), "Comment Deleted Successfully", Toast.LENGTH_SHORT).show()
            viewModel.getDoubtComments(this, doubt.id)
        }
    }

    /**
     * Resets the composer by clearing the text box, the image preview and encodedImage, then
     * reloads the thread so the list matches the server.
     */
    override fun showEmptyState() {
        (binding.buttonView as EditText).text.clear()
        (binding.sideView as ImageView).setImageBitmap(null)
        encodedImage = null
        binding.sideView.visibility = View.GONE
        viewModel.getDoubtComments(this, doubt.id)
    }

    /**
     * Creates a new adapter on every call instead of updating the old one; list!! relies on
     * isEmptyList having rejected the list, and an empty result hides the list view.
     */
    override fun showComments(list: MutableList<DoubtCommentDataModel>?) {
        if (!AppUtils.isEmptyList(list)) {
            binding.actionLayout.visibility = View.VISIBLE
            commentsAdapter = DoubtCommentHolder(list!!, this)
            binding.actionLayout.layoutManager = LinearLayoutManager(requireContext())
            binding.actionLayout.adapter = commentsAdapter
        } else binding.actionLayout.visibility = View.GONE
    }

    /**
     * The chosen recording is stored on the view model before StreamingActivity starts.
     */
    override fun playRecordVideo(model: AllRecordModel?) {
        viewModel.selectedRecordVideo = model
        startActivity(Intent(activity, StreamingActivity::class.java))
    }

    /**
     * Named subclass so Gson receives the full List<DoubtExamDataModel> type, which erasure would
     * otherwise lose.
     */
    class DoubtExamListTypeToken : TypeToken<List<DoubtExamDataModel>>()

    companion object {
        const val ZERO = 0

        /** Read by the picture chooser's camera handler (ClickHandler 13). */
        const val FLAG = 0
    }

    /**
     * Set in onViewCreated; the gallery and camera callbacks read it and stop early while it is
     * still null.
     */
    var self: DoubtCommentsFragment? = null

    /**
     * Handles only the cropper's request code; other codes go only to the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val activityResult = CropImage.getActivityResult(data)

            // On success the cropped Uri is shown in the preview and its bitmap is decoded and
            // encoded into encodedImage; use closes the stream after decoding.
            if (resultCode == RESULT_OK) {
                val resultUri = activityResult.uri
                binding.sideView.visibility = View.VISIBLE
                (binding.sideView as ImageView).setImageURI(resultUri)
                encodedImage = AppUtils.encodeBitmap(
                    requireActivity().contentResolver.openInputStream(resultUri).use { BitmapFactory.decodeStream(it) }
                )
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = activityResult.error
                Toast.makeText(requireContext(), "Error Uploading Image", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_custom_doubt_expanded, null, false)
        // Each lookup records its id first, so a missing view can be reported by name
        var missingId = R.id.answer_layout
        // Because run is inline, the return below leaves onCreateView itself; each ?: return@run
        // leaves only this block, so execution falls through to the throw with missingId still
        // naming the failed lookup.
        run {
            val answerLayout = ViewLookup.findChildViewById<RelativeLayout>(view, R.id.answer_layout) ?: return@run
            missingId = R.id.audio
            val audio = ViewLookup.findChildViewById<ImageView>(view, R.id.audio) ?: return@run
            missingId = R.id.audio_file_name
            val audioFileName = ViewLookup.findChildViewById<TextView>(view, R.id.audio_file_name) ?: return@run
            missingId = R.id.audio_layout
            val audioLayout = ViewLookup.findChildViewById<LinearLayout>(view, R.id.audio_layout) ?: return@run
            missingId = R.id.clear_audio
            val clearAudio = ViewLookup.findChildViewById<ImageView>(view, R.id.clear_audio) ?: return@run
            missingId = R.id.comment
            val comment = ViewLookup.findChildViewById<EditText>(view, R.id.comment) ?: return@run
            missingId = R.id.comment_layout
            val commentLayout = ViewLookup.findChildViewById<FrameLayout>(view, R.id.comment_layout) ?: return@run
            missingId = R.id.comments_recycler
            val commentsRecycler = ViewLookup.findChildViewById<RecyclerView>(view, R.id.comments_recycler) ?: return@run
            missingId = R.id.dot
            val dot = ViewLookup.findChildViewById<ImageView>(view, R.id.dot) ?: return@run
            missingId = R.id.doubt_image
            val doubtImage = ViewLookup.findChildViewById<ImageView>(view, R.id.doubt_image) ?: return@run
            missingId = R.id.doubt_layout
            val doubtLayout = ViewLookup.findChildViewById<LinearLayout>(view, R.id.doubt_layout) ?: return@run
            missingId = R.id.doubt_text
            val doubtText = ViewLookup.findChildViewById<TextView>(view, R.id.doubt_text) ?: return@run
            missingId = R.id.doubt_tile
            val doubtTile = ViewLookup.findChildViewById<LinearLayout>(view, R.id.doubt_tile) ?: return@run
            missingId = R.id.exam_name
            val examName = ViewLookup.findChildViewById<TextView>(view, R.id.exam_name) ?: return@run
            missingId = R.id.post_reply
            val postReply = ViewLookup.findChildViewById<Button>(view, R.id.post_reply) ?: return@run
            missingId = R.id.question_layout
            val questionLayout = ViewLookup.findChildViewById<LinearLayout>(view, R.id.question_layout) ?: return@run
            missingId = R.id.shadow
            val shadow = ViewLookup.findChildViewById<View>(view, R.id.shadow) ?: return@run
            missingId = R.id.time
            val time = ViewLookup.findChildViewById<TextView>(view, R.id.time) ?: return@run
            missingId = R.id.total_answers
            val totalAnswers = ViewLookup.findChildViewById<TextView>(view, R.id.total_answers) ?: return@run
            missingId = R.id.upload_image
            val uploadImage = ViewLookup.findChildViewById<ImageView>(view, R.id.upload_image) ?: return@run
            missingId = R.id.uploaded_image
            val uploadedImage = ViewLookup.findChildViewById<ImageView>(view, R.id.uploaded_image) ?: return@run
            missingId = R.id.username
            val username = ViewLookup.findChildViewById<TextView>(view, R.id.username) ?: return@run
            binding = WebScreenHolder(
                view as RelativeLayout,
                answerLayout, audio, audioFileName, audioLayout, clearAudio,
                comment, commentLayout, commentsRecycler, dot, doubtImage,
                doubtLayout, doubtText, doubtTile, examName, postReply,
                questionLayout, shadow, time, totalAnswers, uploadImage,
                uploadedImage, username
            )
            return binding.rootLayout
        }
        // Reached only when a lookup failed; for example, if R.id.comment is absent, missingId was
        // last set to R.id.comment and the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.self = this

        // Only reports the grant or denial in a toast.
        permissionLauncher2 =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (isGranted) Toast.makeText(
                    requireContext(),
                    "Record Permission Granted",
                    Toast.LENGTH_SHORT
                ).show()
                else Toast.makeText(requireContext(), "Record Permission Denied", Toast.LENGTH_SHORT)
                    .show()
            }

        // Gallery result: an OK result with a Uri is decoded, shown in the preview and encoded
        // into encodedImage; a missing Uri asks the user to choose an image, and a detached
        // fragment or an unopenable file shows an upload error.
        galleryLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                if (result == null) return@registerForActivityResult
                if (result.resultCode == RESULT_OK) {
                    // data!! assumes an OK result always carries an Intent.
                    val imageUri = result.data!!.data
                    if (imageUri != null) {
                        val self = self ?: return@registerForActivityResult
                        // isAdded is checked because requireActivity throws when the fragment is
                        // detached.
                        if (self.isAdded) {
                            try {
                                val inputStream: InputStream? =
                                    imageUri.let { self.requireActivity().contentResolver.openInputStream(it) }
                                if (inputStream != null) {
                                    val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                                    (binding.sideView as ImageView).setImageBitmap(bitmap)
                                    binding.sideView.visibility = View.VISIBLE

                                    val imageAsString = AppUtils.encodeBitmap(bitmap)
                                    encodedImage = imageAsString

                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                                Toast.makeText(self.activity, "Error Uploading Image", Toast.LENGTH_SHORT).show()
                            }

                        } else Toast.makeText(
                            self.activity,
                            "Error Uploading Image",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else Toast.makeText(
                        self!!.activity,
                        "Please choose an image",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        // The grant result goes to ResultDispatcher with this fragment and 20.
        cameraPermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                ResultDispatcher(this, 20).onActivityResult(isGranted)
            }

        // On Android 13 (TIRAMISU) and later the audio picker opens even when the grant is
        // refused; below that, a denial only shows a toast.
        storagePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean? ->
            if (isGranted!! || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) audioLauncher.launch(
                Intent(Intent.ACTION_GET_CONTENT)
                    .setType("audio/*")
                    .putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        arrayOf(
                            "audio/mpeg",
                            "audio/aac",
                            "audio/ogg",
                            "audio/wav"
                        )
                    )
            )
            else Toast.makeText(requireContext(), "Storage Permission Denied", Toast.LENGTH_SHORT).show()
        }

        // Audio result: resolves the picked Uri to a file path, shows the file name and reveals
        // the attachment row; the path is also stored as the row's tag.
        audioLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            if (result == null) return@registerForActivityResult
            if (result.resultCode == RESULT_OK) {
                val audioUri = result.data!!.data
                if (audioUri != null) {
                    val audioPath = AppUtils.getPathFromUri(requireContext(), audioUri)
                    pendingAudioPath = audioPath
                    // An empty path leaves the attachment row hidden, although pendingAudioPath
                    // has already been set; for "/music/a.mp3" the label shows "a.mp3".
                    if (audioPath.isNotEmpty()) {
                        (binding.headerLayout as TextView).text = File(audioPath).name
                        binding.contentLayout.visibility = View.VISIBLE
                        binding.dividerView.visibility = View.VISIBLE
                        binding.contentLayout.tag = audioPath
                    }
                }
            }
        }


        // TakePicture writes the photo to the Uri given at launch and reports only success, so the
        // image is read back through imageUri; a false or null result leaves the preview
        // unchanged.
        cameraLauncher =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { result: Boolean? ->
                val self = self ?: return@registerForActivityResult
                if (result == true) {
                    if (imageUri != null) {
                        val inputStream: InputStream? =
                            imageUri?.let { self.requireContext().contentResolver.openInputStream(it) }
                        if (inputStream != null) {
                            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                            (binding.sideView as ImageView).setImageBitmap(bitmap)
                            binding.sideView.visibility = View.VISIBLE

                            val imageAsString = AppUtils.encodeBitmap(bitmap)
                            encodedImage = imageAsString
                        }
                    }
                }
            }


        // Fails with an exception if the arguments are missing or "doubt" is not a
        // DoubtListDataModel.
        doubt = requireArguments()["doubt"] as DoubtListDataModel
        viewModel = ViewModelProvider(this).get(CustomDoubtsViewModel::class.java)
        // The first load of the thread; later reloads come from setLoading and showEmptyState.
        viewModel.getDoubtComments(this, doubt.id)

        val type: Type = DoubtExamListTypeToken().type
        val gson = Gson()
        // Gson returns null for a null string, so a missing preference leaves doubtExams null and
        // skips the name lookup below.
        doubtExams = gson.fromJson(sharedPreferences.getString("DOUBT_EXAMS", null), type)

        var name: String? = null
        // Picks the first exam whose id equals the doubt's examId; for exams with ids 3 and 7 and
        // examId 7, the second one's name is used. If nothing matches, [0] throws, the catch logs
        // it and name stays null.
        if (doubtExams != null) try {
            name = doubtExams!!.filter { model: DoubtExamDataModel? ->
                model!!.id == doubt.examId
            }[0]?.examName
        } catch (e: Exception) {
            Logger.log("Error " + e.message)
        }

        binding.messageView.text = doubt.userName
        binding.statusView.text = AppUtils.formatDateTime(doubt.datetime)
        binding.footerView.text = doubt.doubt

        // The exam label is shown only when exams were loaded and a matching name was found.
        if (!AppUtils.isEmptyList(doubtExams) && name != null) {
            binding.labelView.text = name.toString()
            binding.labelView.visibility = View.VISIBLE
        } else binding.labelView.visibility = View.GONE

        // The doubt's image is loaded with Glide, tied to the root view's lifecycle; with no image
        // the view is hidden.
        if (!AppUtils.isEmptyText(doubt.image)) {
            binding.iconView.visibility = View.VISIBLE
            val requestManager = Glide.with(binding.rootLayout)
            val builder = requestManager.load(doubt.image)
            builder.into(binding.iconView as ImageView)
        } else binding.iconView.visibility = View.GONE

        binding.iconView.setOnClickListener { view: View? -> }
        if (AppUtils.isEmptyText(doubt.audio)) binding.imageView.visibility = View.GONE
        else {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setOnClickListener { view: View? -> }
        }

        binding.hintView.setOnClickListener { view: View? ->
        }

        binding.tagView.setOnClickListener { view: View? -> }
        binding.iconView.setOnClickListener { view: View? -> }
        binding.captionView.setOnClickListener(ClickDispatcher(this, 1))
        // Opens the attachment chooser, with camera, gallery, audio and close buttons, each dialog
        // built fresh on every click.
        binding.extraView.setOnClickListener {
            val dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.image_dialog)
            // The camera button is handled by ClickHandler with the dialog, this fragment and 13.
            dialog.findViewById<Button>(R.id.camera).setOnClickListener(ClickHandler(dialog, this, 13))
            dialog.findViewById<Button>(R.id.gallery).setOnClickListener {
                dialog.dismiss()
                galleryLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
            }
            dialog.findViewById<Button>(R.id.choose_audio).setOnClickListener {
                dialog.dismiss()
                // Audio goes through the storage permission first; its callback is what opens the
                // audio picker.
                storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            dialog.findViewById<ImageView>(R.id.close).setOnClickListener(CloseClickListener(dialog, 2))
            dialog.show()
        }

    }

    override fun showTeachers(list: MutableList<TeacherModel>?) {
        TODO("Not yet implemented")
    }

    override fun showExams(list: MutableList<DoubtExamDataModel>?) {
        TODO("Not yet implemented")
    }

    override fun showDoubts(list: MutableList<DoubtListDataModel>?) {
        TODO("Not yet implemented")
    }

    /**
     * Posts a reply only if the trimmed text is non-empty, though the untrimmed text is sent; path
     * is the audio attachment, if any, and the image is sent as encodedImage or an empty string.
     */
    override fun showMessage2(path: String) {

        if (!AppUtils.isEmptyText((binding.buttonView as EditText).text.toString().trim())) {
            val model = AddDoubtCommentModel(
                doubt.id,
                (binding.buttonView as EditText).text.toString(),
                loginManager.userId,
                loginManager.name,
                encodedImage ?: "",
                path
            )

            viewModel.addNewDoubtComment(this, model)

            // Hides the audio row and drops the camera Uri; the text and encodedImage stay until
            // showEmptyState clears them.
            binding.contentLayout.visibility = View.GONE
            imageUri = null
        } else Toast.makeText(requireContext(), "Enter a comment to post", Toast.LENGTH_SHORT).show()
    }

    /**
     * Deletion passes this fragment as the callback, so the view model can report back through the
     * DoubtView methods.
     */
    override fun onDeleteComment(commentId: String) {
        viewModel.removeDoubtComment(this, commentId)
    }
}
