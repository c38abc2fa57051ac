/*
 * Collects written feedback and up to five images, then hands them to a mail app as one
 * multi-attachment send intent. The upload button checks or requests the read-images permission,
 * then opens an image picker. onActivityResult decodes each picked URI to a bitmap and adds the
 * URI to files and the bitmap to imagesBitmapList together, so the two lists stay aligned by
 * index. ImageAdapter shows those bitmaps, and its delete callback removes the same index from
 * both lists. The send button checks the text length, builds a subject and a body with device
 * details, and attaches every URI in files.
 */
package com.chat.translator.whatsapp.utils.rateUs

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.utils.ParentActivity
import com.chat.translator.whatsapp.utils.logMyCustomEvent
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.ArrayList

class FeedBackActivity : ParentActivity() {
    /**
     * Sole address placed in EXTRA_EMAIL of the send intent.
     */
    private val recipient = "feedback@mail.example"
    /**
     * Attachment URIs sent as EXTRA_STREAM; index i matches imagesBitmapList[i].
     */
    private var files = ArrayList<Uri>()
    private var backBtn: ImageView?=null
    private var feedbackEt: EditText?=null
    private var feedbackLength: TextView?=null
    private var sendBtn: TextView?=null
    private var recyclerView: RecyclerView?=null
    private var imagesAdapter: ImageAdapter?=null
    /**
     * Thumbnails shown by imagesAdapter; the adapter holds this same list object, not a copy.
     */
    private var imagesBitmapList: ArrayList<Bitmap>?=null
    private var uploadBtn: LinearLayout?=null
    /**
     * API 33 and later use the media-images permission; older releases fall back to
     * external-storage read.
     */
    private val readImagePermission=if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
    /**
     * Registered as a field initializer so the launcher exists before the activity starts; a grant
     * opens the picker straight away.
     */
    private val requestPermission=registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Permission is granted, proceed with your task
            getImageIntent()
        } else {
            // Permission is denied, show a message
            Toast.makeText(this, "Please allow READ storage permission!", Toast.LENGTH_SHORT).show()
        }
    }



    companion object{
        /**
         * Request code that onActivityResult matches to recognise the picker's result.
         */
        private const val IMAGE_PICK_CODE: Int = 1000
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.WHITE
        // White status bar with dark icons, so the icons stay visible.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The soft keyboard neither resizes nor pans the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        setContentView(R.layout.activity_feed_back)
        supportActionBar?.hide()

        backBtn = findViewById(R.id.back_btn)
        uploadBtn = findViewById(R.id.upload)
        feedbackEt = findViewById(R.id.feedback_et)
        feedbackLength = findViewById(R.id.feedback_size)
        sendBtn = findViewById(R.id.send_btn)
        recyclerView = findViewById(R.id.recyclerview)
        // Removing index i from both lists keeps files and bitmaps paired; passing the list again
        // triggers a full rebind so rows pick up their new positions.
        imagesAdapter=ImageAdapter(onRemove = {
            imagesBitmapList?.removeAt(it)
            files.removeAt(it)
            imagesAdapter!!.setImageList(imagesBitmapList!!)
        })
        recyclerView?.adapter=imagesAdapter
        // Filled before any click or result callback can run, so the !! uses below find it
        // non-null.
        imagesBitmapList= arrayListOf()



        sendBtn?.setOnClickListener {
            val feedback = feedbackEt!!.text.toString()
            if (feedback.isNotEmpty()) {
                // Empty text shows a field error instead. Text of 39 characters only shows the
                // toast; 40 or more goes on to send.
                if (feedback.length<40){
                    Toast.makeText(this,getString(R.string.minimum_limit_of_sentence_must_be_40_characters),Toast.LENGTH_SHORT).show()
                }else{
                    // Blocks repeat taps while the intent launches; the handler below re-enables
                    // the button after 1000 ms whatever the outcome.
                    sendBtn!!.isClickable = false
                    try {
                        FirebaseAnalytics.getInstance(this).logMyCustomEvent("SendFeedback","Send Feedback is called")
                        val appName = getString(R.string.app_name)
                        val versionCode = 46
                        // Blank fallbacks keep the string "null" out of the message body.
                        val deviceModel = if (Build.MODEL == null) "" else Build.MODEL
                        val deviceBrand = if (Build.MANUFACTURER == null) "" else Build.MANUFACTURER
                        val androidVersion = if (Build.VERSION.RELEASE == null) "" else Build.VERSION.RELEASE

                        val subject = "${getString(R.string.feedback)} from $appName, version name 2.2.19 version $versionCode"
                        // Body looks like "Device: Brand(Model), Android: 14 \nMessage:\n"
                        // followed by the typed text.
                        val finalMessage = "Device: $deviceBrand($deviceModel), Android: $androidVersion" +
                                " \nMessage:\n" +
                                feedback

                        Log.d("B_Gmail", "subject: $subject")
                        Log.d("B_Gmail", "finalMessage: $finalMessage")

                        // ACTION_SEND_MULTIPLE with the rfc822 type lets several attachments go
                        // out in one message.
                        val intent = Intent().apply {
                            action = Intent.ACTION_SEND_MULTIPLE
                            putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
                            putExtra(Intent.EXTRA_SUBJECT, subject)
                            `package` = "com.google.android.gm"
                            putExtra(Intent.EXTRA_TEXT, finalMessage)
                            type = "message/rfc822" // Email type content
                            putParcelableArrayListExtra(Intent.EXTRA_STREAM, files) // Attach multiple files
                        }

                        // The package set on the intent is tried first; if no app matches, the
                        // package is cleared and any mail client can be chosen.
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // Gmail not available, show chooser
                            intent.`package` = null
                            startActivity(Intent.createChooser(intent, getString(R.string.choose_an_email_client)))
                        }

                    } catch (e: Exception) {
                        // Covers failures other than a missing activity, such as a failing chooser
                        // launch.
                        Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                    }

                    Handler(Looper.myLooper()!!).postDelayed({
                        sendBtn!!.isClickable = true
                    }, 1000)
                }
            } else {
                feedbackEt!!.error = getString(R.string.please_fill_this)
            }



        }
        uploadBtn!!.setOnClickListener {
            // Disabled for one second so double taps cannot open two pickers or permission
            // dialogs.
            uploadBtn!!.isClickable=false
            if (ContextCompat.checkSelfPermission(
                    this,
                    readImagePermission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                getImageIntent()
            } else {
                // The result arrives in requestPermission's callback, which opens the picker only
                // if access is granted.
                requestPermission.launch(readImagePermission)
            }
            Handler(Looper.myLooper()!!).postDelayed({
                uploadBtn!!.isClickable=true
            },1000)
        }

        backBtn!!.setOnClickListener {
            finish()
        }

        feedbackEt!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val len=(s?.length ?: 0)
                // Counter shows the current length next to the required minimum, e.g. "12 (40)".
                feedbackLength?.text="$len (40)"
            }

            override fun afterTextChanged(s: Editable?) {
                // Logs an analytics event after every edit, not once per session.
                FirebaseAnalytics.getInstance(this@FeedBackActivity).logMyCustomEvent("WiteFeeedback","Wite Feeedback is called")

            }

        })






    }

    /**
     * Picks images with ACTION_PICK and allows multiple selection; the result is delivered to
     * onActivityResult under IMAGE_PICK_CODE.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun getImageIntent() {
        FirebaseAnalytics.getInstance(this).logMyCustomEvent("UploadMedia","Upload Media is called")
        val i = Intent()
        i.type = "image/*"
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true)
        i.action = Intent.ACTION_PICK
        startActivityForResult(Intent.createChooser(i, "Select images"), IMAGE_PICK_CODE)

    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and empty results are ignored.
        if (resultCode== RESULT_OK && requestCode== IMAGE_PICK_CODE && data!=null){
            val clipData = data.clipData

            // A multi-selection arrives in clipData; a single image arrives only as data.data.
            if (clipData != null) {
                // Multiple images selected
                val len = clipData.itemCount
                for (i in 0 until len) {
                    val imageUri: Uri = clipData.getItemAt(i).uri
                    // An image that can't be read is left out.
                    val imageBitmap=getBitmapFromUri(imageUri) ?: continue
                    // Caps the list at five. With 3 already attached and 4 picked, the first 2 are
                    // added and each of the other 2 shows the limit toast.
                    if (imagesBitmapList!!.size<5) {
                        files.add(imageUri)
                        imagesBitmapList!!.add(imageBitmap)
                    } else{
                        Toast.makeText(this,getString(R.string.max_attached_limit),Toast.LENGTH_SHORT).show()
                    }

                }
                // Refreshed once after the loop instead of once per image.
                imagesAdapter!!.setImageList(imagesBitmapList!!)
            } else {
                val imageUri = data.data!!
                // An unreadable single image returns early, leaving both lists and the display
                // unchanged.
                val imageBitmap= getBitmapFromUri(imageUri) ?: return
                if (imagesBitmapList!!.size<5) {
                    files.add(imageUri)
                    imagesBitmapList!!.add(imageBitmap)
                } else{
                    Toast.makeText(this,getString(R.string.max_attached_limit),Toast.LENGTH_SHORT).show()
                }
                imagesAdapter!!.setImageList(imagesBitmapList!!)
            }
        }
    }
    /**
     * Inner class so its rows can read the activity's state; removal is delegated to onRemove,
     * which edits both lists in the activity.
     */
    inner class ImageAdapter(private val onRemove:(Int)->Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        private var imagesList= arrayListOf<Bitmap>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ImageViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.upload_image_item_view,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return imagesList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder always returns ImageViewHolder.
            val viewHolder=holder as ImageViewHolder
            viewHolder.bind(position)
        }
        /**
         * Stores the passed list itself, then redraws every row.
         */
        fun setImageList(bitmaps:ArrayList<Bitmap>){
            imagesList=bitmaps
            notifyDataSetChanged()
        }
        inner class ImageViewHolder(view: View):RecyclerView.ViewHolder(view){
            private val imageView=view.findViewById<android.widget.ImageView>(R.id.image)
            private val deleteBtn=view.findViewById<android.widget.ImageView>(R.id.delete_photo)
            /**
             * The delete listener reports the position captured at bind time; every change rebinds
             * all rows, so the captured positions stay current.
             */
            fun bind(position:Int){
                imageView.setImageBitmap(imagesList[position])
                deleteBtn.setOnClickListener {
                    onRemove.invoke(position)
                }
            }

        }

    }
    /**
     * Up to API 28 the MediaStore helper decodes the URI; later releases use ImageDecoder. Any
     * exception is logged and yields null, which callers treat as a skipped image.
     */
    private fun getBitmapFromUri(uri: Uri): Bitmap? {
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            try {
                MediaStore.Images.Media.getBitmap(contentResolver, uri)
            } catch (e: Exception) {
                Log.e("Error", "Error converting Uri to bitmap: $e")
                null
            }
        } else {
            try {
                val source = ImageDecoder.createSource(contentResolver, uri)
                ImageDecoder.decodeBitmap(source)
            } catch (e: Exception) {
                Log.e("Error", "Error converting Uri to bitmap: $e")
                null
            }
        }
    }

}
