/*
 * Drives the profile screens reached from HealthManageActivity's menu under Robolectric. It checks
 * what those screens show, the user row kept by the in-test SERVER, and the login held by
 * dataSource(). Each test signs in, opens its screen through openFromHub, acts on the views, and
 * then reads the server row through user(me) while holding the SERVER.store lock. The hub opens
 * each screen by touch events sent through tapRow. Avatar tests draw an image with picture, hand
 * it back as the gallery result in pickFromAlbum, and read the address Glide was given through
 * reflection in glideModel.
 */
package com.sellalin.consult;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.ui.common.EditTextActivity;
import com.sellalin.consult.ui.common.EntryInfoActivity;
import com.sellalin.consult.ui.common.HealthManageActivity;
import com.sellalin.consult.ui.common.ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7–9: avatar, student profile and entry info, from the HealthManageActivity hub. */
public class ProfileJobsTest extends JobTestBase {

    @Test
    public void pickedPictureIsUploadedAndTheAvatarLoadsTheServersCopy() throws Exception {
        LoginData me = signIn("4");
        ProfileActivity profile = openFromHub(ProfileActivity.class, 0);
        File picture = picture("photo.jpg");

        pickFromAlbum(profile, picture);

        // The second wait captures fileId from the first, so the server row and the stored login
        // must name the same uploaded file, not just any file.
        waitFor(() -> user(me).get("pic_url") != null);
        String fileId = (String) user(me).get("pic_url");
        waitFor(() -> fileId.equals(dataSource().getLogins().get(0).pic_url));
        // The id in pic_url must match a stored upload with at least one byte; a null or empty
        // entry fails here.
        assertTrue(SERVER.store.files.get(fileId).length > 0);
        ImageView head = profile.findViewById(R.id.iv_head);
        // The avatar loads the server's copy at FILE_SERVER + "/uploadfile/" + id, not the local
        // picture file.
        assertEquals(RetrofitClient.FILE_SERVER + "/uploadfile/" + fileId, glideModel(head));
    }

    @Test
    public void aPictureThatIsNoJpgOrPngIsRefused() throws Exception {
        LoginData me = signIn("4");
        ProfileActivity profile = openFromHub(ProfileActivity.class, 0);

        // picture always writes JPEG data, so this is a JPEG under a .gif name, and the test
        // expects it to be refused anyway.
        pickFromAlbum(profile, picture("photo.gif"));

        assertEquals(profile.getString(R.string.bad_image_format_prompt), ShadowToast.getTextOfLatestToast());
        // A refused picture must leave no upload behind, so pic_url stays unset on the server.
        assertNull(user(me).get("pic_url"));
    }

    @Test
    public void anEditedFieldIsSavedAndShownAfterReopening() throws Exception {
        LoginData me = signIn("4");
        ProfileActivity profile = openFromHub(ProfileActivity.class, 0);

        click(profile.findViewById(R.id.ll_job));
        ShadowActivity.IntentForResult edit = shadowOf(profile).getNextStartedActivityForResult();
        // The job row starts its editor with request code 4, and the result is matched back by
        // that code.
        assertEquals(4, edit.requestCode);
        EditTextActivity editor = Robolectric.buildActivity(EditTextActivity.class, edit.intent).setup().get();
        ((EditText) editor.findViewById(R.id.et_input)).setText("教师");
        click(editor.findViewById(R.id.tv_save));
        // Robolectric does not route results between activities built by hand, so the editor's
        // result code and intent are delivered to the profile explicitly.
        shadowOf(profile).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("教师", ((TextView) profile.findViewById(R.id.tv_job)).getText().toString());

        // Saving happens on the title bar's right action. The profile closes itself once the save
        // is done, so waiting on isFinishing orders the server checks after it.
        click(profile.findViewById(R.id.ly_title_right));
        waitFor(profile::isFinishing);

        assertEquals("教师", user(me).get("occupation"));
        // The name must survive an edit of only the occupation, so the save keeps the fields the
        // user did not touch.
        assertEquals(me.name, user(me).get("name"));
        // This is built without an intent, so the job shown can only come from saved data, not
        // from the edited screen.
        ProfileActivity reopened = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("教师", ((TextView) reopened.findViewById(R.id.tv_job)).getText().toString());
    }

    @Test
    public void entryInfoIsSavedAndAnEmptyNameOrBirthIsRefused() throws Exception {
        LoginData me = signIn("3");
        EntryInfoActivity entry = openFromHub(EntryInfoActivity.class, 0);
        EditText name = entry.findViewById(R.id.et_name);

        // The name is checked before the birth date: with both empty, only the name prompt
        // appears.
        name.setText("");
        click(entry.findViewById(R.id.btn_commit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        name.setText("张老师");
        click(entry.findViewById(R.id.btn_commit));
        assertEquals("请输入生日", ShadowToast.getTextOfLatestToast());

        // Tapping the birth field shows a picker fragment tagged "birth"; confirming it unchanged
        // fills the field with a yyyy-MM-dd date.
        click(entry.findViewById(R.id.tv_birth));
        DialogFragment picker = (DialogFragment) entry.getSupportFragmentManager().findFragmentByTag("birth");
        clickText(picker.getView(), entry.getString(R.string.confirm));
        String birth = ((TextView) entry.findViewById(R.id.tv_birth)).getText().toString();
        assertTrue(birth.matches("\\d{4}-\\d{2}-\\d{2}"));
        click(entry.findViewById(R.id.btn_commit));
        waitFor(entry::isFinishing);

        assertEquals("张老师", user(me).get("name"));
        assertEquals(birth, user(me).get("birth"));
        // The local login takes the new name but keeps the same id, so it is updated in place
        // rather than replaced.
        LoginData stored = dataSource().getLogins().get(0);
        assertEquals("张老师", stored.name);
        assertEquals(me.id, stored.id);
    }

    @Test
    public void aRefusedEntrySaveShowsTheServersMessageAndKeepsTheForm() throws Exception {
        LoginData me = signIn("3");
        EntryInfoActivity entry = openFromHub(EntryInfoActivity.class, 0);
        ((TextView) entry.findViewById(R.id.tv_birth)).setText("1990-01-02");
        synchronized (SERVER.store) {
            // Removing the user row makes the server refuse the save, which tests the error path.
            SERVER.store.table("users").remove(user(me));
        }

        click(entry.findViewById(R.id.btn_commit));
        // The toast text comes from the server's reply, so it is waited for rather than asserted
        // at once.
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(!entry.isFinishing());
        // A refused save must leave the local login's name unchanged.
        assertEquals(me.name, dataSource().getLogins().get(0).name);
    }

    // ---- helpers ----

    /** Opens HealthManageActivity, taps the menu row and starts the screen it opens. */
    private static <T extends Activity> T openFromHub(Class<T> screen, int row) throws Exception {
        HealthManageActivity hub = Robolectric.buildActivity(HealthManageActivity.class).setup().get();
        tapRow(hub.findViewById(R.id.recycler_view), row);
        Intent next = shadowOf(hub).getNextStartedActivity();
        // A wrong row index fails here, naming the class the hub actually opened.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void tapRow(RecyclerView list, int position) {
        // Pending main-looper work runs first, so the adapter's rows exist before the list is
        // measured.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // An exact 480×800 measure and layout puts rows on screen. Without it,
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The touch lands 5 px in from the row's left edge at half its height. For a row at y=100
        // and 60 px tall, that is (row.x+5, 130).
        float x = row.getX() + 5;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN then an UP 10 ms later at the same point makes a tap for a list that reacts to
        // touches rather than to performClick.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The avatar popup's album action, and the gallery's answer with the given picture. */
    private static void pickFromAlbum(ProfileActivity profile, File picture) {
        click(profile.findViewById(R.id.iv_head));
        // The popup belongs to no activity, so it is taken as the newest popup the application
        // shadow recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_album));
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The picked file's URI goes back as the gallery's RESULT_OK data, as a real album pick
        // would.
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private static File picture(String name) throws Exception {
        // Fills a 64×48 gradient: red is x*4, green is y*5 and blue is fixed at 0x80. For x=10,
        // y=2 this gives 0x280A80. The varied pixels give the JPEG real content.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, x * 4 << 16 | y * 5 << 8 | 0x80);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The format is always "jpg", whatever extension the name carries.
        ImageIO.write(image, "jpg", file);
        return file;
    }

    private static Map<String, Object> user(LoginData me) {
        synchronized (SERVER.store) {
            return SERVER.store.find("users", "id", me.id);
        }
    }

    /** The address Glide was asked to load into the view (its request sits in the view's tag). */
    private static Object glideModel(ImageView view) throws Exception {
        // Glide keeps its request in the view's tag, so a null tag means no load was started on
        // the view.
        Object request = view.getTag();
        assertNotNull(request);
        // The request's "model" field is private, so it is opened by reflection; a renamed field
        // throws NoSuchFieldException.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /** A tap; ButterKnife's bound views take the next tap only after the main looper ran. */
    private static void clickText(View view, String text) {
        // Clicks every TextView under the view whose text matches, not just the first, and does
        // nothing when none matches.
        for (TextView shown : views(view, TextView.class)) {
            if (text.equals(shown.getText().toString())) {
                shown.performClick();
            }
        }
    }
}
