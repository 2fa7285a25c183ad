/*
 * Drives the address book screens end to end under Robolectric, as a certified shipper logged in
 * before each test, with the data held by the test server that server.store() exposes. The main
 * test goes from the main screen through the shipping tab and the loading-address screen into the
 * book. There it adds two entries through the add and search screens, then checks search, the type
 * filter, editing, deleting and using an entry. A used entry's region and detail travel back
 * through the loading-address screen to the post screen. Results between screens are handed over
 * by returnTo, and the second test seeds 23 entries through the order service to check paging.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static com.dradatro.cargocome.owner.droid.jobs.PostShipmentTest.clickRow;
import static com.dradatro.cargocome.owner.droid.jobs.PostShipmentTest.pickPcd;
import static com.dradatro.cargocome.owner.droid.jobs.PostShipmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.book.AddressBookList;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingFragment;
import com.dradatro.cargocome.owner.droid.module.shipping.post.AddAddressBookActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.AddressActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.AddressBookActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.PostSourceActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.SearchAddressActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

/** The address book: list, search, type filter, paging, add, edit, delete, use. */
public class AddressBookTest extends JobTestBase {

    /**
     * The certified shipper's phone; the paging test logs in again with its own number afterwards.
     */
    private static final String PHONE = "13800000401";

    /**
     * Runs before every test, so the paging test is first logged in as this shipper and then
     * switches.
     */
    @Before
    public void logInCertified() {
        PostShipmentTest.logInCertified(PHONE);
    }

    /**
     * Feeds a finished screen's result code and data to the screen that started it, then idles the
     * main looper so the caller has handled the result before the next assertion. The isFinishing
     * check fails fast if the screen never closed.
     */
    private static void returnTo(Activity caller, Activity done) {
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast is unchecked because getAdapter only knows the general RecyclerView adapter type,
     * not the row type.
     */
    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<AddressBookList, ?> entries(AddressBookActivity book) {
        return (BaseQuickAdapter<AddressBookList, ?>) book.<RecyclerView>findViewById(R.id.recycler_view).getAdapter();
    }

    /** Taps a button (edit, delete, use) on the row showing this text. */
    private static void onRow(AddressBookActivity book, String text, int button) {
        RecyclerView list = book.findViewById(R.id.recycler_view);
        // A one-element array lets the lambda hand back the row it found. Each poll looks only at
        // the rows laid out now; when none shows the text, it scrolls half the list height, at
        // least one pixel so a list with no height still moves, and polls again.
        View[] row = new View[1];
        waitUntil("a row showing " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Later matches overwrite earlier ones, so with duplicate texts the last laid-out
                // match is tapped.
                if (shows(list.getChildAt(i), text)) row[0] = list.getChildAt(i);
            }
            if (row[0] == null) list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            return row[0] != null;
        });
        row[0].findViewById(button).performClick();
    }

    /** Adds an entry: region, a detail typed in the search screen, load or unload, a tag. */
    private static void add(AddressBookActivity book, String[] pcd, String detail, boolean unload, int tag) {
        // A second of shadow clock passes before the add tap, so this tap is a second after any
        // earlier one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        book.findViewById(R.id.btn_add_address).performClick();
        AddAddressBookActivity add = next(AddAddressBookActivity.class);
        add.findViewById(R.id.ll_pcd).performClick();
        // pcd holds province, city and district in that order.
        pickPcd(add, pcd[0], pcd[1], pcd[2]);
        add.findViewById(R.id.tv_address).performClick();
        SearchAddressActivity search = next(SearchAddressActivity.class);
        search.<EditText>findViewById(R.id.et_address).setText(detail);
        search.findViewById(R.id.btn_ok).performClick();
        // The search screen has closed with the typed detail as its result; returnTo passes it to
        // the add screen so the detail is set before saving.
        returnTo(add, search);
        // With unload false the default is kept; the main test shows the default saved as addrType
        // 1 and the unloading choice as 2.
        if (unload) add.findViewById(R.id.rb_unload).performClick();
        // tag is the view id of a preset tag such as R.id.tv_storage, whose text is saved as
        // addrTag.
        add.findViewById(tag).performClick();
        add.findViewById(R.id.btn_ok).performClick();
        // Saving calls the server, so the test waits for the screen to close before the toast is
        // checked.
        waitUntil("the entry saved", add::isFinishing);
        assertToast("新增成功");
        returnTo(book, add);
    }

    /**
     * The screen searches on the keyboard's search action, so the test fires that action on the
     * box after typing.
     */
    private static void search(AddressBookActivity book, String text) {
        EditText box = book.findViewById(R.id.et_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void entriesAddedInTheBookAreFoundEditedDeletedAndUsed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_shipping).performClick();
        // The shipping tab's fragment holds the entry point to posting a shipment.
        fragment(main, ShippingFragment.class).requireView().findViewById(R.id.ll_post_source).performClick();
        PostSourceActivity post = next(PostSourceActivity.class);
        post.findViewById(R.id.ll_start_pcd).performClick();
        // The loading-address screen stays open behind the book, so an entry used later comes back
        // to it.
        AddressActivity loading = next(AddressActivity.class);
        loading.findViewById(R.id.tv_address_book).performClick();
        AddressBookActivity book = next(AddressBookActivity.class);
        // The adapter is fetched once, but getData() is read afresh in each wait, so later reloads
        // are seen.
        BaseQuickAdapter<AddressBookList, ?> entries = entries(book);

        // Saving a new entry with no region is refused with its message.
        book.findViewById(R.id.btn_add_address).performClick();
        AddAddressBookActivity empty = next(AddAddressBookActivity.class);
        empty.findViewById(R.id.btn_ok).performClick();
        assertToast("请选择省市区");
        // The refused screen is closed by hand and its empty result returned, leaving the book on
        // top again.
        empty.finish();
        returnTo(book, empty);

        add(book, new String[]{"江苏省", "镇江市", "润州区"}, "中山西路88号", false, R.id.tv_storage);
        add(book, new String[]{"上海市", "上海市", "浦东新区"}, "张江路100号", true, R.id.tv_logistics);
        waitUntil("both entries", () -> entries.getData().size() == 2);
        // Newest first.
        assertEquals("张江路100号", entries.getData().get(0).addressDetail);
        // The second entry was added as unloading and gets addrType 2, the first kept the default
        // 1; each addrTag is the text of the preset tag tapped.
        assertEquals(2, entries.getData().get(0).addrType);
        assertEquals("物流园", entries.getData().get(0).addrTag);
        assertEquals(1, entries.getData().get(1).addrType);
        assertEquals("仓库", entries.getData().get(1).addrTag);

        // Keyword search, then reset.
        search(book, "张江");
        waitUntil("the entry found", () -> entries.getData().size() == 1);
        assertEquals("张江路100号", entries.getData().get(0).addressDetail);
        // Reset clears the keyword and lists both entries again.
        book.findViewById(R.id.tv_reset).performClick();
        waitUntil("all entries again", () -> entries.getData().size() == 2);

        // Type filter: unloading addresses only, then all.
        book.findViewById(R.id.tv_type).performClick();
        // The type field opens a dialog whose list is picked from by row text and then confirmed.
        clickRow(dialogView(book, R.id.rv), "卸货地址");
        dialogView(book, R.id.btn_ok).performClick();
        waitUntil("unloading entries", () -> entries.getData().size() == 1 && entries.getData().get(0).addrType == 2);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        book.findViewById(R.id.tv_type).performClick();
        clickRow(dialogView(book, R.id.rv), "全部");
        dialogView(book, R.id.btn_ok).performClick();
        waitUntil("all entries", () -> entries.getData().size() == 2);

        // Edit the tag of the loading entry.
        onRow(book, "中山西路88号", R.id.tv_edit);
        AddAddressBookActivity edit = next(AddAddressBookActivity.class);
        // The edit screen opens filled from the entry, with the region parts joined without
        // separators.
        assertEquals("江苏省镇江市润州区", edit.<TextView>findViewById(R.id.tv_pcd).getText().toString());
        edit.<EditText>findViewById(R.id.et_tag).setText("一号仓");
        edit.findViewById(R.id.btn_ok).performClick();
        assertToast("编辑成功");
        returnTo(book, edit);
        // The edited loading entry stays second, behind the newer unloading one, and the server's
        // stored row carries the new tag as well.
        assertEquals("一号仓", entries.getData().get(1).addrTag);
        assertEquals("一号仓", server.store().find("addressBook", "addressDetail", "中山西路88号").get("addrTag").getAsString());

        // Delete the unloading entry.
        onRow(book, "张江路100号", R.id.tv_delete);
        // Deleting asks for confirmation in a dialog; its confirm view sends the delete.
        dialogView(book, R.id.true_view).performClick();
        assertToast("删除成功");
        waitUntil("one entry left", () -> entries.getData().size() == 1);
        // The store's find returns null here because no row has that detail any more.
        assertEquals(null, server.store().find("addressBook", "addressDetail", "张江路100号"));

        // Use the one left for the loading address being edited.
        onRow(book, "中山西路88号", R.id.tv_use);
        // Using an entry closes the book with the entry as its result, which returnTo hands to the
        // loading screen.
        returnTo(loading, book);
        assertEquals("江苏省镇江市润州区", loading.<TextView>findViewById(R.id.tv_pcd).getText().toString());
        assertEquals("中山西路88号", loading.<TextView>findViewById(R.id.tv_address).getText().toString());
        // Confirming the loading screen carries region and detail on to the post screen's start
        // fields.
        loading.findViewById(R.id.btn_ok).performClick();
        returnTo(post, loading);
        assertEquals("江苏省镇江市润州区", post.<TextView>findViewById(R.id.tv_start_pcd).getText().toString());
        assertEquals("中山西路88号", post.<TextView>findViewById(R.id.tv_start_address).getText().toString());
    }

    @Test
    public void aLongBookLoadsItsNextPageAtTheEndAndAnEmptySearchIsRefused() {
        // A shipper of its own, so the other test's entries stay apart.
        logIn("13800000402");
        // 23 entries fill a first page of 20 and leave 3 for the next, so both a full page and a
        // partial one are loaded.
        for (int i = 1; i <= 23; i++) {
            AddressBookList a = new AddressBookList();
            a.provinceCode = "320000";
            a.province = "江苏省";
            a.cityCode = "321100";
            a.city = "镇江市";
            a.areaCode = "321111";
            a.area = "润州区";
            a.addressDetail = "长江路" + i + "号";
            a.addrType = 1;
            // Each entry is sent through the order service and blocks until the server answers, so
            // the screen's first load already sees all 23.
            TokenRetrofit.instance().createOrderService().addShipperuseraddr(a).blockingFirst();
        }
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        BaseQuickAdapter<AddressBookList, ?> entries = entries(book);
        waitUntil("the first page", () -> entries.getData().size() == 20);
        // Scrolling to the end shows the load-more row, which asks for the next page.
        RecyclerView list = book.findViewById(R.id.recycler_view);
        waitUntil("the next page", () -> {
            // Each poll scrolls to the last item, bringing the load-more row into view, until the
            // other three arrive.
            list.scrollToPosition(entries.getItemCount() - 1);
            return entries.getData().size() == 23;
        });
        // Index 22 holds entry 1, the first seeded, because the list shows the newest first.
        assertEquals("长江路1号", entries.getData().get(22).addressDetail);

        // An empty keyword is refused with a toast.
        search(book, "");
        assertToast("请输入地址/标签关键词检索");
    }
}
