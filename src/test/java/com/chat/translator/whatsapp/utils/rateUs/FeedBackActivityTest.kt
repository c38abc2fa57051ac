/*
 * Robolectric tests drive FeedBackActivity only through its views. Each test first calls screen().
 * Picks are answered with content URIs whose streams come from the shadow content resolver. The
 * tests then check the attached-image list, the toasts and the outgoing mail intent. The picked
 * counter is shared across calls in a test, so every URI gets its own path.
 */
package com.chat.translator.whatsapp.utils.rateUs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chat.translator.whatsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * An 8×8 RGB image encoded as PNG, so each readable URI serves bytes that decode as a real
     * image.
     */
    private val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
    /**
     * Suffix for each fake URI, so URIs from later picks in the same test stay distinct from
     * earlier ones.
     */
    private var picked = 0

    private fun screen(): FeedBackActivity {
        // The permission is granted before the activity is built, so it is already held when setup
        // runs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        return Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
    }

    /**
     * Taps "attach", checks the picker is asked for images, and answers it with these picked files (null:
     * one that can't be read): as clip data, or [alone] as the result's data.
     */
    private fun pickFiles(activity: FeedBackActivity, files: List<ByteArray?>, alone: Boolean = false): List<Uri> {
        activity.findViewById<View>(R.id.upload).performClick()
        // The click starts a chooser, and the actual picker intent sits inside its EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        val picker = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_PICK to "image/*", picker.action to picker.type)
        val uris = files.map { file ->
            Uri.parse("content://com.example.gallery/images/${picked++}").also {
                // A null entry gets a supplier that throws FileNotFoundException when opened, as
                // an unreadable file would.
                shadowOf(app.contentResolver).registerInputStreamSupplier(it) {
                    if (file != null) ByteArrayInputStream(file) else throw FileNotFoundException("$it")
                }
            }
        }
        // The first URI seeds the ClipData and the rest become extra items, so an empty files list
        // fails at uris[0].
        val clip = ClipData.newRawUri("images", uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        // With alone the result carries a bare data URI, and uris.single() demands exactly one
        // file.
        val result = if (alone) Intent().setData(uris.single()) else Intent().apply { clipData = clip }
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, result)
        // Running posted main-thread work lets the activity finish handling the result before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return uris
    }

    /** Answers the picker with [count] PNG images. */
    private fun pick(activity: FeedBackActivity, count: Int) = pickFiles(activity, List(count) { png })

    private fun images(activity: FeedBackActivity) = activity.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount

    @Test
    fun feedbackUnderFortyCharactersIsRefused() {
        val activity = screen()
        // This text is 26 characters, under the 40 the toast names, so no activity may start.
        activity.findViewById<EditText>(R.id.feedback_et).setText("The app is slow sometimes.")
        activity.findViewById<View>(R.id.send_btn).performClick()
        assertEquals(app.getString(R.string.minimum_limit_of_sentence_must_be_40_characters), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun longFeedbackIsSentByEmailWithTheAttachedImagesLeftAfterARemoval() {
        val activity = screen()
        val uris = pick(activity, 3)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // Removing position 1 of three leaves uris[0] and uris[2], which the mail's stream list
        // must match in order.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.delete_photo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, images(activity))
        // This text is well over 40 characters, so sending goes through.
        val text = "The translation of long messages stops after the first line."
        activity.findViewById<EditText>(R.id.feedback_et).setText(text)
        activity.findViewById<View>(R.id.send_btn).performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        assertEquals("com.google.android.gm", mail.`package`)
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Message:\n$text"))
        assertEquals(listOf(uris[0], uris[2]), mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun anImageThatCannotBeReadIsLeftOut() {
        val activity = screen()
        // Of one readable and one unreadable file, only the readable one is attached.
        pickFiles(activity, listOf(png, null))
        assertEquals(1, images(activity))
        // The single-data result path also skips an unreadable file, so the count stays at 1.
        pickFiles(activity, listOf(null), alone = true)
        assertEquals(1, images(activity))
    }

    @Test
    fun theSixthImageIsRefused() {
        val activity = screen()
        // Five images fill the list, so the sixth pick is refused with the limit toast and the
        // count stays at 5.
        pick(activity, 5)
        pick(activity, 1)
        assertEquals(5, images(activity))
        assertEquals(app.getString(R.string.max_attached_limit), ShadowToast.getTextOfLatestToast())
    }
}
