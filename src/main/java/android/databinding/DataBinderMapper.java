/*
 * Maps a layout resource id or a root view's tag to the generated binding class of each of the
 * app's binding layouts. getLayoutId turns a root tag into a layout id, and getDataBinder turns
 * that id into a binding by calling the matching class's static bind. convertBrIdToString turns a
 * BR id back into its variable name. The tag strings, the R.layout cases and each binding class's
 * own tag check must all name the same layouts. A layout listed in one switch but not the other is
 * either never recognized or never bound. The class keeps no mutable state.
 */
package android.databinding;

import android.view.View;

import com.pelretec.app.R;
import com.pelretec.app.databinding.*;

/**
 * What the binding compiler would generate into the app: maps each binding layout to its binding
 * class, for DataBindingUtil and ViewDataBinding. No layout is a merge layout.
 */
class DataBinderMapper {
    // The manifest's minSdkVersion. From 14 on, ViewDataBinding links a root view to its binding
    // with setTag(R.id.dataBinding, ...), leaving the plain tag free.
    static final int TARGET_MIN_SDK = 16;

    /**
     * Indexed by BR id, so the order must stay that of BR's constants: BR_NAMES[0] is "_all" for
     * BR._all = 0, and BR_NAMES[14] is "user" for BR.user = 14. A variable added to BR needs its
     * name at the same index here.
     */
    private static final String[] BR_NAMES = {"_all", "image", "level1", "level2", "level3", "level4",
            "level5", "level6", "level7", "level8", "news", "notification", "redeem", "transaction", "user"};

    /**
     * Hands the view to the binding class's bind, which throws if the view's tag is not that
     * layout's root tag. An id with no case, including the 0 that getLayoutId returns for an
     * unknown tag, gets null, so callers must handle a null binding. The component is passed
     * through unchanged.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java case labels must be constant expressions, so this switch only compiles while the
        // R.layout fields are static final constants. A layout listed twice would be a compile
        // error because case labels must be distinct.
        switch (layoutId) {
            // The cases follow no required order. Each layout here needs a matching tag case in
            // getLayoutId, or its views never reach this switch by tag.
            case R.layout.activity_balance:
                return ActivityBalanceBinding.bind(view, bindingComponent);
            case R.layout.activity_headline:
                return ActivityHeadlineBinding.bind(view, bindingComponent);
            case R.layout.activity_how_to_work:
                return ActivityHowToWorkBinding.bind(view, bindingComponent);
            case R.layout.activity_level_earn:
                return ActivityLevelEarnBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_login_detail:
                return ActivityLoginDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_network:
                return ActivityNetworkBinding.bind(view, bindingComponent);
            case R.layout.activity_news_detail:
                return ActivityNewsDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_question:
                return ActivityQuestionBinding.bind(view, bindingComponent);
            case R.layout.activity_question_complete:
                return ActivityQuestionCompleteBinding.bind(view, bindingComponent);
            case R.layout.activity_question_success:
                return ActivityQuestionSuccessBinding.bind(view, bindingComponent);
            case R.layout.activity_quiz:
                return ActivityQuizBinding.bind(view, bindingComponent);
            case R.layout.activity_quiz_result:
                return ActivityQuizResultBinding.bind(view, bindingComponent);
            case R.layout.activity_quiz_score:
                return ActivityQuizScoreBinding.bind(view, bindingComponent);
            case R.layout.activity_redeem:
                return ActivityRedeemBinding.bind(view, bindingComponent);
            case R.layout.activity_spin:
                return ActivitySpinBinding.bind(view, bindingComponent);
            case R.layout.activity_subscribe:
                return ActivitySubscribeBinding.bind(view, bindingComponent);
            case R.layout.activity_thank_you:
                return ActivityThankYouBinding.bind(view, bindingComponent);
            case R.layout.activity_user_by_level:
                return ActivityUserByLevelBinding.bind(view, bindingComponent);
            case R.layout.adapter_news:
                return AdapterNewsBinding.bind(view, bindingComponent);
            case R.layout.adapter_notfication:
                return AdapterNotficationBinding.bind(view, bindingComponent);
            case R.layout.adapter_redeem:
                return AdapterRedeemBinding.bind(view, bindingComponent);
            case R.layout.adapter_transaction:
                return AdapterTransactionBinding.bind(view, bindingComponent);
            case R.layout.adapter_user:
                return AdapterUserBinding.bind(view, bindingComponent);
            case R.layout.fragment_business:
                return FragmentBusinessBinding.bind(view, bindingComponent);
            case R.layout.fragment_education:
                return FragmentEducationBinding.bind(view, bindingComponent);
            case R.layout.fragment_entertainment:
                return FragmentEntertainmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_home:
                return FragmentHomeBinding.bind(view, bindingComponent);
            case R.layout.fragment_invite:
                return FragmentInviteBinding.bind(view, bindingComponent);
            case R.layout.fragment_notification:
                return FragmentNotificationBinding.bind(view, bindingComponent);
            case R.layout.fragment_offer:
                return FragmentOfferBinding.bind(view, bindingComponent);
            case R.layout.fragment_politics:
                return FragmentPoliticsBinding.bind(view, bindingComponent);
            case R.layout.fragment_quiz:
                return FragmentQuizBinding.bind(view, bindingComponent);
            case R.layout.fragment_redeem_list:
                return FragmentRedeemListBinding.bind(view, bindingComponent);
            case R.layout.fragment_setting:
                return FragmentSettingBinding.bind(view, bindingComponent);
            case R.layout.fragment_technology:
                return FragmentTechnologyBinding.bind(view, bindingComponent);
            case R.layout.fragment_top:
                return FragmentTopBinding.bind(view, bindingComponent);
            case R.layout.fragment_transaction_list:
                return FragmentTransactionListBinding.bind(view, bindingComponent);
            case R.layout.fragment_world:
                return FragmentWorldBinding.bind(view, bindingComponent);
            case R.layout.general_dialog:
                return GeneralDialogBinding.bind(view, bindingComponent);
            case R.layout.rate_dialog:
                return RateDialogBinding.bind(view, bindingComponent);
            case R.layout.update_dialog:
                return UpdateDialogBinding.bind(view, bindingComponent);
        }
        // Reached for any id without a case; nothing is thrown here.
        return null;
    }

    /**
     * Returns null for every layout id, so a view array is never turned into a binding.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a root tag "layout/<name>_0" to R.layout.<name>; 0 for a tag of no binding layout.
     */
    int getLayoutId(String tag) {
        // Switching on a null String throws NullPointerException, so this guard lets a view with
        // no tag map to 0 instead.
        if (tag == null) {
            return 0;
        }
        // Matches the whole string exactly: "layout/activity_main_0" gives R.layout.activity_main,
        // while "layout/activity_main_1" or "activity_main" falls through to 0.
        switch (tag) {
            // Each string here must equal the one checked in that class's bind, or a recognized
            // tag would reach bind and throw there.
            case "layout/activity_balance_0":
                return R.layout.activity_balance;
            case "layout/activity_headline_0":
                return R.layout.activity_headline;
            case "layout/activity_how_to_work_0":
                return R.layout.activity_how_to_work;
            case "layout/activity_level_earn_0":
                return R.layout.activity_level_earn;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_login_detail_0":
                return R.layout.activity_login_detail;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_network_0":
                return R.layout.activity_network;
            case "layout/activity_news_detail_0":
                return R.layout.activity_news_detail;
            case "layout/activity_question_0":
                return R.layout.activity_question;
            case "layout/activity_question_complete_0":
                return R.layout.activity_question_complete;
            case "layout/activity_question_success_0":
                return R.layout.activity_question_success;
            case "layout/activity_quiz_0":
                return R.layout.activity_quiz;
            case "layout/activity_quiz_result_0":
                return R.layout.activity_quiz_result;
            case "layout/activity_quiz_score_0":
                return R.layout.activity_quiz_score;
            case "layout/activity_redeem_0":
                return R.layout.activity_redeem;
            case "layout/activity_spin_0":
                return R.layout.activity_spin;
            case "layout/activity_subscribe_0":
                return R.layout.activity_subscribe;
            case "layout/activity_thank_you_0":
                return R.layout.activity_thank_you;
            case "layout/activity_user_by_level_0":
                return R.layout.activity_user_by_level;
            case "layout/adapter_news_0":
                return R.layout.adapter_news;
            case "layout/adapter_notfication_0":
                return R.layout.adapter_notfication;
            case "layout/adapter_redeem_0":
                return R.layout.adapter_redeem;
            case "layout/adapter_transaction_0":
                return R.layout.adapter_transaction;
            case "layout/adapter_user_0":
                return R.layout.adapter_user;
            case "layout/fragment_business_0":
                return R.layout.fragment_business;
            case "layout/fragment_education_0":
                return R.layout.fragment_education;
            case "layout/fragment_entertainment_0":
                return R.layout.fragment_entertainment;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_invite_0":
                return R.layout.fragment_invite;
            case "layout/fragment_notification_0":
                return R.layout.fragment_notification;
            case "layout/fragment_offer_0":
                return R.layout.fragment_offer;
            case "layout/fragment_politics_0":
                return R.layout.fragment_politics;
            case "layout/fragment_quiz_0":
                return R.layout.fragment_quiz;
            case "layout/fragment_redeem_list_0":
                return R.layout.fragment_redeem_list;
            case "layout/fragment_setting_0":
                return R.layout.fragment_setting;
            case "layout/fragment_technology_0":
                return R.layout.fragment_technology;
            case "layout/fragment_top_0":
                return R.layout.fragment_top;
            case "layout/fragment_transaction_list_0":
                return R.layout.fragment_transaction_list;
            case "layout/fragment_world_0":
                return R.layout.fragment_world;
            case "layout/general_dialog_0":
                return R.layout.general_dialog;
            case "layout/rate_dialog_0":
                return R.layout.rate_dialog;
            case "layout/update_dialog_0":
                return R.layout.update_dialog;
        }
        // No case in getDataBinder matches 0, so this leads to a null binding.
        return 0;
    }

    /**
     * The bounds check comes first, so an id outside 0 to 14 gives null instead of an
     * ArrayIndexOutOfBoundsException. For example, 14 gives "user", while 15 and -1 give null.
     */
    String convertBrIdToString(int id) {
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
