/*
 * Exercises the friend list, the add-friend search and the friend detail screen against the server
 * replacement. Friends are seeded through the friend service before any screen opens, and the list
 * is read back as strings of the index letter and the name through `rows`. One test adds a friend
 * found by phone and deletes an older one, seeing the open list refresh each time. The other
 * filters the list by pinyin initials, phone and name, and drives the letter side bar with touch
 * events.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.friend.AddFriendReq;
import com.dradatro.cargocome.owner.droid.model.friend.Friend;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.msg.MsgFragment;
import com.dradatro.cargocome.owner.droid.module.msg.friend.AddFriendActivity;
import com.dradatro.cargocome.owner.droid.module.msg.friend.FriendDetailActivity;
import com.dradatro.cargocome.owner.droid.module.msg.friend.FriendListActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The friend list with its letter index, adding a friend found by phone, the detail, deleting. */
public class FriendsTest extends JobTestBase {

    private static final String PHONE = "13800001301";

    private static List<String> rows(ListView list) {
        // Each row is built fresh from the adapter with no view to reuse, and a null adapter gives
        // an empty list.
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView letter = row.findViewById(R.id.tv_contact_index_letter);
            TextView name = row.findViewById(R.id.tv_contact_name);
            // The letter is included only when visible, so the strings also show which rows start
            // a new letter group.
            rows.add((letter.getVisibility() == View.VISIBLE ? letter.getText() + " " : "") + name.getText());
        }
        return rows;
    }

    private static void search(AddFriendActivity add, String text) {
        EditText field = add.findViewById(R.id.message_search_addFriend);
        field.setText(text);
        // The search runs on the Enter key, so a full down and up pair is sent after the text is
        // set.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Searches, waits for the one result and opens its detail. */
    private static FriendDetailActivity detailOf(AddFriendActivity add, String text) {
        search(add, text);
        RecyclerView results = add.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) results.getAdapter();
        // Waits for exactly one result whose phone equals the search text, so a stale result from
        // an earlier search is not opened.
        waitUntil("the search result", () -> adapter.getData().size() == 1
                && text.equals(((Friend) adapter.getData().get(0)).phone));
        // The RecyclerView is measured and laid out by hand at 1080 by 1920 so that the layout
        // manager has a view at position 0 to click.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
        // The clock moves forward before the row tap so it is not taken at the same time as
        // earlier taps.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        results.getLayoutManager().findViewByPosition(0).performClick();
        return next(FriendDetailActivity.class);
    }

    @Test
    public void theListAddsAFriendFoundByPhoneAndDeletesOne() {
        logIn(PHONE);
        // two drivers the shipper added before
        for (String driver : new String[]{"dr1", "dr2"}) {
            AddFriendReq req = new AddFriendReq();
            req.userId = driver;
            // Both drivers are added with `friendFrom` 3.
            req.friendFrom = 3;
            TokenRetrofit.instance().createFriendService().addFriend(req).blockingFirst();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The messages tab is selected before its fragment's right button is tapped, which opens
        // the friend list.
        main.mBinding.tvMsg.performClick();
        fragment(main, MsgFragment.class).requireView().findViewById(R.id.right_view).performClick();
        FriendListActivity friends = next(FriendListActivity.class);
        ListView list = friends.findViewById(R.id.lv_contacts);
        waitUntil("two friends", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Rows are sorted by index letter, and each letter heads its group.
        assertEquals(List.of("L 李卫东", "Z 张建国"), rows(list));

        friends.findViewById(R.id.right_image_view).performClick();
        AddFriendActivity add = next(AddFriendActivity.class);
        // An empty search shows an alert instead of searching.
        search(add, "");
        android.app.Dialog alert = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // The last showing AppCompat alert is taken, which is the one the empty search just
            // raised.
            if (d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()) alert = d;
        }
        assertEquals("请输入手机号/名称！", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.dismiss();

        // This phone belongs to someone not yet a friend.
        FriendDetailActivity detail = detailOf(add, "13900000003");
        // not yet a friend: add, no send row
        assertEquals("139****0003", ((TextView) detail.findViewById(R.id.tv_personal_number)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_ok).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.linear_layout_send).getVisibility());
        detail.findViewById(R.id.btn_ok).performClick();
        // Adding opens the one-to-one chat with the new friend's chat id and name, and the detail
        // screen closes.
        assertToast("添加好友成功");
        TUIC2CChatActivity chat = next(TUIC2CChatActivity.class);
        assertEquals("7c1e4b2a9d3f4a6b8e0c5d2f1a3b0003", chat.getIntent().getStringExtra("chatId"));
        assertEquals("王海涛", chat.getIntent().getStringExtra("chatName"));
        assertTrue(detail.isFinishing());
        // The open list refreshes to three friends, the new one sorted under its own letter.
        waitUntil("three friends", () -> list.getAdapter().getCount() == 3);
        assertEquals(List.of("L 李卫东", "W 王海涛", "Z 张建国"), rows(list));

        // This phone belongs to a driver added before, so the detail offers sending and deleting
        // instead of adding.
        FriendDetailActivity old = detailOf(add, "13900000001");
        // a friend: send a message or delete, no add
        assertEquals(View.GONE, old.findViewById(R.id.btn_ok).getVisibility());
        assertEquals(View.VISIBLE, old.findViewById(R.id.linear_layout_send).getVisibility());
        old.findViewById(R.id.btn_send).performClick();
        // Sending opens the chat with that friend's chat id.
        assertEquals("7c1e4b2a9d3f4a6b8e0c5d2f1a3b0001", next(TUIC2CChatActivity.class).getIntent().getStringExtra("chatId"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        old.findViewById(R.id.btn_delete).performClick();
        assertToast("删除好友成功");
        // After deleting, the list drops back to two rows and the detail screen closes.
        waitUntil("two friends left", () -> list.getAdapter().getCount() == 2);
        assertEquals(List.of("L 李卫东", "W 王海涛"), rows(list));
        assertTrue(old.isFinishing());
    }

    @Test
    public void theSearchFieldFiltersByNamePinyinOrPhoneAndTheLetterBarShowsItsLetter() {
        logIn("13800001302");
        // Three drivers are seeded so that each filter below narrows a known set.
        for (String driver : new String[]{"dr1", "dr2", "dr3"}) {
            AddFriendReq req = new AddFriendReq();
            req.userId = driver;
            req.friendFrom = 3;
            TokenRetrofit.instance().createFriendService().addFriend(req).blockingFirst();
        }
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        ListView list = friends.findViewById(R.id.lv_contacts);
        waitUntil("three friends", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        EditText field = friends.findViewById(R.id.message_search_friends);
        // Pinyin initials match a name, and a phone number matches the owner of that phone.
        field.setText("wht");
        assertEquals(List.of("W 王海涛"), rows(list));
        field.setText("13900000002");
        assertEquals(List.of("L 李卫东"), rows(list));
        // With no match the list is hidden and the no-results text is shown instead.
        field.setText("赵");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, friends.findViewById(R.id.tv_my_friends_no_results).getVisibility());
        // Clearing the field restores all three rows and the list's visibility.
        field.setText("");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getAdapter().getCount());

        // the letter bar: L, W, Z from top to bottom; touching the bottom shows Z until released
        View bar = friends.findViewById(R.id.message_sidebar_firends);
        // The bar is laid out by hand at 40 by 300, so the touch y values fall on a known height.
        bar.layout(0, 0, 40, 300);
        TextView letter = friends.findViewById(R.id.tv_letter_dialog);
        // `obtain` takes down time, event time, action, x, y and meta state; touching low on the
        // bar shows its bottom letter.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 250, 0));
        assertEquals(View.VISIBLE, letter.getVisibility());
        assertEquals("Z", letter.getText().toString());
        // Moving up the bar changes the shown letter while the finger is still down.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, 120, 0));
        assertEquals("W", letter.getText().toString());
        // Lifting hides the letter overlay again.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 120, 0));
        assertEquals(View.GONE, letter.getVisibility());
    }
}
