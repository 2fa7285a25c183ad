package com.dradatro.cargocome.owner.droid.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.dradatro.cargocome.owner.droid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every view binding of the first commit through its own inflate(LayoutInflater), so a
 * layout that lacks a bound view (or holds one of the wrong type) fails here by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    // Binding class names without the "Binding" suffix.
    private static final String NAMES = ""
            + " ActivityAddAddressBook ActivityAddAppeal ActivityAddEditInvoiceHeader ActivityAddFriend "
            + " ActivityAddress ActivityAddressBook ActivityAppealDetail ActivityAppealHistory "
            + " ActivityAppendHighLevelScheduling ActivityApplyCooperation ActivityBaiduLocation "
            + " ActivityBalance ActivityBalanceDetail2 ActivityBalanceDetail ActivityBigImage "
            + " ActivityCancellation ActivityChangePhone ActivityComplaints ActivityConversation "
            + " ActivityCooperation ActivityCorporateCertification ActivityDriverCertificate "
            + " ActivityDriverEvaluation ActivityDriverLocation ActivityEContract ActivityEvaluateDriver "
            + " ActivityEvaluateHighLevelScheduling ActivityForgetPassword ActivityFreezeBalance "
            + " ActivityFreightCollection ActivityFriendDetail ActivityFriendList ActivityGetCashRecord "
            + " ActivityGoodsInfo ActivityHighLevelSchedulingDetail ActivityHistoryAddress "
            + " ActivityImagePreview ActivityIntegral ActivityInviteGoodsDetail ActivityInviteGoodsList "
            + " ActivityInvoiceConfirmation ActivityInvoiceDetail ActivityInvoiceHeader "
            + " ActivityInvoicingHistory ActivityInvoicingService ActivityLaMi ActivityMyCoupon "
            + " ActivityMyInvite ActivityMyRatingDetail ActivityMyRatingList ActivityMyShipper "
            + " ActivityNewNotLogin ActivityNotLogin ActivityQuoteSuccess ActivityRealNameCertification "
            + " ActivityRealNameInfo ActivityRecharge ActivityRechargeResult ActivityRedPacket2 "
            + " ActivitySetting ActivityShareWechatQuan ActivityShipperDetail ActivityShippingDetail "
            + " ActivitySignature ActivitySplash ActivityTakePhotoInterception ActivityTuigroupNoticeShow "
            + " ActivityUpdatePaymentPassword ActivityUserInfo ActivityWaybillDetail ActivityWebView "
            + " ActivityWechatQrcode ActivityWithdrawalBalance AppToolBarGreen DialogApplyPayment "
            + " DialogAuthEnterprise DialogCarGoodsInfo DialogCarInfo DialogModifyPrice DialogMyQuote "
            + " DialogNoDriver DialogOpenDoor DialogOrderTime DialogPayPass DialogPcd DialogPhoneVirtual "
            + " DialogPhoto DialogQrCard DialogQuickOrder DialogReasonForDelisting DialogRedPacket "
            + " DialogToast DialogVipService DialogWithdrawReason FloatLayout FloatLayoutRedPacket "
            + " FragmentBalancDetailAll FragmentBalancDetailIn FragmentBalancDetailOut "
            + " FragmentGetIntegral FragmentInvoicingNotAppliedFor FragmentLamiCashRecord "
            + " FragmentLamiDetail FragmentMsg FragmentMyNew FragmentReturnCar FragmentReturnCarOrder "
            + " FragmentShippingBasicInfo FragmentShipping FragmentShippingHighLevelScheduling "
            + " FragmentShippingList FragmentShippingQuotedDrivers FragmentSplashPic "
            + " FragmentTransportInfo FragmentWaybill IncludeChangePhonePage1 IncludeChangePhonePage2 "
            + " Info1 Info2 Info3 Info4 Info5 ItemAddressBook ItemAddressDetails2 ItemAddressDetails "
            + " ItemAppeal ItemAppealHistory ItemBalanceAll ItemChatSearch ItemChooseShippingSource "
            + " ItemCommonSelect ItemContactList ItemContactSearchlist ItemHighLevelScheduling "
            + " ItemHighLevelSchedulingResult ItemHistoricalEvaluation ItemHistoryAddress "
            + " ItemInBalance ItemIntegralRecord ItemInviteGoodsDispatcherResult ItemInviteGoodsList "
            + " ItemInviteGoodsQuotedDrivers ItemInviteList ItemReturnCarOrder ItemSelectSource "
            + " ItemSelectWaybill ItemServiceFee2 ItemServiceFee ItemShipping ItemShippingQuotedDrivers "
            + " ItemTextGrey ItemTopLine ItemWaybill LayoutAddressBookEmpty LayoutAppToolBar "
            + " LayoutAppToolBarTransparent LayoutChatServiceHeader LayoutCompensationHeader LayoutEmpty "
            + " LayoutEmptyRecord LayoutGrabWechatQuan LayoutGuide LayoutHighLevelSchedulingHeader "
            + " LayoutImage LayoutListEmpty LayoutRatingListEmpty "
            ;

    @Test
    public void everyBindingInflates() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        String[] names = NAMES.trim().split("\\s+");
        for (String name : names) {
            try {
                Class.forName(getClass().getPackage().getName() + "." + name + "Binding")
                        .getMethod("inflate", LayoutInflater.class)
                        .invoke(null, inflater);
            } catch (InvocationTargetException e) {
                failures.add(name + "Binding: " + e.getCause());
            } catch (ReflectiveOperationException | LinkageError e) {
                failures.add(name + "Binding: " + e);
            }
        }
        assertTrue(failures.size() + " of " + names.length + " bindings failed:\n"
                + String.join("\n", failures), failures.isEmpty());
    }
}
