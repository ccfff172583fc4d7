/*
 * Turns layout tag strings into layout resource ids, turns a layout id and an inflated root view
 * into a binding object, and turns numeric binding-variable ids back into names. getLayoutId reads
 * a tag such as "layout/fragment_home_0" and returns the matching R.layout id. getDataBinder takes
 * an id like that, together with a view, and calls the static bind method of the binding class for
 * that layout. convertBrIdToString looks a name up in the array held by InnerBrLookup. The two
 * switches have to cover the same set of layouts: an id that getLayoutId can return but that has
 * no case in getDataBinder ends up as a null binding. No method throws on unknown input; each one
 * returns 0 or null instead.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in android.databinding can create or call it. Instances hold no
 * state, and every lookup depends only on its arguments and the static tables, so one shared
 * instance and many separate ones behave the same.
 */
class DataBinderMapper {
    /**
     * Because it is a static final int initialised with a constant, other classes in the package
     * that read it get the value inlined at compile time rather than loading it from this class at
     * run time.
     */
    final static int TARGET_MIN_SDK = 18;

    /**
     * Nothing to initialise, since both switch tables are in the code and the name table sits in
     * the nested holder class.
     */
    public DataBinderMapper() {
    }

    /**
     * Finds the layout whose id equals layoutId and hands view and bindingComponent, in that
     * order, to that binding class's static bind. The result is returned straight away, so each
     * case ends its own path and none falls through into the next. The method does not check
     * whether the view really came from that layout; pairing the right view with the right id is
     * the caller's job. Any id without a case, including the 0 that getLayoutId gives for an
     * unknown tag, reaches the final return null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
        // Java switch labels must be compile-time constants, so this compiles only while the
        // R.layout fields used here are constant ints. Each label must also differ from every
        // other label, or the switch will not compile.
        switch(layoutId) {
                // Example: a root view inflated from activity_about_me, passed with that layout's
                // id, comes back as an ActivityAboutMeBinding built from that view.
                case com.evlato.base.R.layout.activity_about_me:
                    return com.evlato.base.databinding.ActivityAboutMeBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_account_info:
                    return com.evlato.base.databinding.ActivityAccountInfoBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_add_address:
                    return com.evlato.base.databinding.ActivityAddAddressBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_agreement:
                    return com.evlato.base.databinding.ActivityAgreementBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_bind_partner:
                    return com.evlato.base.databinding.ActivityBindPartnerBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_bind_temperature:
                    return com.evlato.base.databinding.ActivityBindTemperatureBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_bind_temperature_first:
                    return com.evlato.base.databinding.ActivityBindTemperatureFirstBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_detail_web:
                    return com.evlato.base.databinding.ActivityDetailWebBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_feedback:
                    return com.evlato.base.databinding.ActivityFeedbackBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_guide:
                    return com.evlato.base.databinding.ActivityGuideBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_instructions:
                    return com.evlato.base.databinding.ActivityInstructionsBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_knowledge_detail:
                    return com.evlato.base.databinding.ActivityKnowledgeDetailBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_login:
                    return com.evlato.base.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_main:
                    return com.evlato.base.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_memberinfo:
                    return com.evlato.base.databinding.ActivityMemberinfoBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_message:
                    return com.evlato.base.databinding.ActivityMessageBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_mine:
                    return com.evlato.base.databinding.ActivityMineBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_money:
                    return com.evlato.base.databinding.ActivityMoneyBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_my_partner:
                    return com.evlato.base.databinding.ActivityMyPartnerBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_my_pearls:
                    return com.evlato.base.databinding.ActivityMyPearlsBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_my_temperature:
                    return com.evlato.base.databinding.ActivityMyTemperatureBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_pearl_description:
                    return com.evlato.base.databinding.ActivityPearlDescriptionBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_privacy_statement:
                    return com.evlato.base.databinding.ActivityPrivacyStatementBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_register:
                    return com.evlato.base.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_repair_name:
                    return com.evlato.base.databinding.ActivityRepairNameBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_setting:
                    return com.evlato.base.databinding.ActivitySettingBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_splash:
                    return com.evlato.base.databinding.ActivitySplashBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_synchro_temperature:
                    return com.evlato.base.databinding.ActivitySynchroTemperatureBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_test_blue:
                    return com.evlato.base.databinding.ActivityTestBlueBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_version:
                    return com.evlato.base.databinding.ActivityVersionBinding.bind(view, bindingComponent);
                // This case returns a binding class from com.common.library, not from
                // com.evlato.base. The switch key is still the com.evlato.base copy of the layout
                // id. Moving or renaming either side means this branch has to change with it.
                case com.evlato.base.R.layout.activity_web_view:
                    return com.common.library.databinding.ActivityWebViewBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.activity_welcome:
                    return com.evlato.base.databinding.ActivityWelcomeBinding.bind(view, bindingComponent);
                // Layouts are grouped by name prefix (activity, dialog, fragment, item), but the
                // switch treats every group the same way: one id maps to one bind call.
                case com.evlato.base.R.layout.bluetooth_layout:
                    return com.evlato.base.databinding.BluetoothLayoutBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.dialog_base:
                    return com.evlato.base.databinding.DialogBaseBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.dialog_bluetooth:
                    return com.evlato.base.databinding.DialogBluetoothBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.dialog_home:
                    return com.evlato.base.databinding.DialogHomeBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.dialog_known:
                    return com.evlato.base.databinding.DialogKnownBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.dialog_up:
                    return com.evlato.base.databinding.DialogUpBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.fragment_calendar:
                    return com.evlato.base.databinding.FragmentCalendarBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.fragment_description_get:
                    return com.evlato.base.databinding.FragmentDescriptionGetBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.fragment_exchange_rules:
                    return com.evlato.base.databinding.FragmentExchangeRulesBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.fragment_home:
                    return com.evlato.base.databinding.FragmentHomeBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.fragment_knowledge:
                    return com.evlato.base.databinding.FragmentKnowledgeBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.fragment_mine:
                    return com.evlato.base.databinding.FragmentMineBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.fragment_record:
                    return com.evlato.base.databinding.FragmentRecordBinding.bind(view, bindingComponent);
                // List-item layouts go through the same path as screens, so an adapter that binds
                // a row view with this id gets an ItemBluetoothBinding back.
                case com.evlato.base.R.layout.item_bluetooth:
                    return com.evlato.base.databinding.ItemBluetoothBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.item_dialog_base:
                    return com.evlato.base.databinding.ItemDialogBaseBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.item_knowledge:
                    return com.evlato.base.databinding.ItemKnowledgeBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.item_message:
                    return com.evlato.base.databinding.ItemMessageBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.item_pearls_info:
                    return com.evlato.base.databinding.ItemPearlsInfoBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.item_pearls_shop:
                    return com.evlato.base.databinding.ItemPearlsShopBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.item_pearls_shop_record:
                    return com.evlato.base.databinding.ItemPearlsShopRecordBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.item_record_exchange:
                    return com.evlato.base.databinding.ItemRecordExchangeBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.item_synchro_temperature:
                    return com.evlato.base.databinding.ItemSynchroTemperatureBinding.bind(view, bindingComponent);
                case com.evlato.base.R.layout.recycleview_layout:
                    return com.evlato.base.databinding.RecycleviewLayoutBinding.bind(view, bindingComponent);
            }
        // Reached when layoutId matches no case. Callers must check for null before they use the
        // result, because nothing here throws to report the miss.
        return null;
    }

    /**
     * Overload that takes several root views instead of one. It has no switch and returns null for
     * every id and every array, so a caller that reaches this path gets no binding from this
     * mapper, whatever the layout.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
        int layoutId) {
        return null;
    }

    // Maps a layout tag to its layout id; 0 when the tag is unknown
    int getLayoutId(String tag) {
        // The null check must come before hashCode below, because calling hashCode on a null tag
        // would throw a NullPointerException instead of returning the 0 that means "unknown".
        if (tag == null) {
            return 0;
        }
        // The hash lets the switch jump straight to one candidate case instead of testing every
        // tag string in turn. Different strings can share a hash, so every case still confirms the
        // exact string with equals before it returns an id.
        final int code = tag.hashCode();
        // Each case value is String.hashCode of the literal tested inside that case. If a literal
        // is renamed, its case value has to be recomputed, or that tag will never reach its equals
        // check and the method will return 0 for it.
        switch(code) {
            case -2035983542: {
                // The match is exact and case-sensitive. "layout/item_pearls_info_0" returns the
                // item_pearls_info id, while "layout/item_pearls_info" without the "_0" suffix, or
                // with different capitals, falls through to 0.
                if(tag.equals("layout/item_pearls_info_0")) {
                    return com.evlato.base.R.layout.item_pearls_info;
                }
                // A hash match with a different string ends up here. break leaves the switch and
                // goes to the final return 0 instead of falling into the next case's check.
                break;
            }
            case -1977069604: {
                if(tag.equals("layout/activity_add_address_0")) {
                    return com.evlato.base.R.layout.activity_add_address;
                }
                break;
            }
            case -1964702084: {
                if(tag.equals("layout/activity_account_info_0")) {
                    return com.evlato.base.R.layout.activity_account_info;
                }
                break;
            }
            case -1933657149: {
                if(tag.equals("layout/activity_repair_name_0")) {
                    return com.evlato.base.R.layout.activity_repair_name;
                }
                break;
            }
            case -1893018638: {
                if(tag.equals("layout/item_dialog_base_0")) {
                    return com.evlato.base.R.layout.item_dialog_base;
                }
                break;
            }
            case -1881166511: {
                if(tag.equals("layout/item_message_0")) {
                    return com.evlato.base.R.layout.item_message;
                }
                break;
            }
            case -1754964078: {
                if(tag.equals("layout/item_pearls_shop_0")) {
                    return com.evlato.base.R.layout.item_pearls_shop;
                }
                break;
            }
            case -1695797561: {
                if(tag.equals("layout/recycleview_layout_0")) {
                    return com.evlato.base.R.layout.recycleview_layout;
                }
                break;
            }
            case -1444164243: {
                if(tag.equals("layout/dialog_bluetooth_0")) {
                    return com.evlato.base.R.layout.dialog_bluetooth;
                }
                break;
            }
            case -1398886442: {
                if(tag.equals("layout/activity_setting_0")) {
                    return com.evlato.base.R.layout.activity_setting;
                }
                break;
            }
            case -1160248911: {
                if(tag.equals("layout/activity_my_partner_0")) {
                    return com.evlato.base.R.layout.activity_my_partner;
                }
                break;
            }
            case -1115993926: {
                // Example: for the tag "layout/fragment_home_0" the switch lands on this case,
                // equals succeeds, and the fragment_home id is returned. getDataBinder then turns
                // that id into a FragmentHomeBinding.
                if(tag.equals("layout/fragment_home_0")) {
                    return com.evlato.base.R.layout.fragment_home;
                }
                break;
            }
            case -978359506: {
                if(tag.equals("layout/fragment_mine_0")) {
                    return com.evlato.base.R.layout.fragment_mine;
                }
                break;
            }
            case -893284162: {
                // The shortest tags still carry the "layout/" prefix and the "_0" suffix, so an id
                // found here can always be traced back to its exact tag string.
                if(tag.equals("layout/dialog_up_0")) {
                    return com.evlato.base.R.layout.dialog_up;
                }
                break;
            }
            case -731582472: {
                if(tag.equals("layout/item_bluetooth_0")) {
                    return com.evlato.base.R.layout.item_bluetooth;
                }
                break;
            }
            case -625905655: {
                if(tag.equals("layout/activity_pearl_description_0")) {
                    return com.evlato.base.R.layout.activity_pearl_description;
                }
                break;
            }
            case -617929107: {
                if(tag.equals("layout/activity_test_blue_0")) {
                    return com.evlato.base.R.layout.activity_test_blue;
                }
                break;
            }
            case -599230437: {
                if(tag.equals("layout/item_record_exchange_0")) {
                    return com.evlato.base.R.layout.item_record_exchange;
                }
                break;
            }
            case -553005215: {
                if(tag.equals("layout/activity_instructions_0")) {
                    return com.evlato.base.R.layout.activity_instructions;
                }
                break;
            }
            case -536464446: {
                if(tag.equals("layout/dialog_known_0")) {
                    return com.evlato.base.R.layout.dialog_known;
                }
                break;
            }
            case -508698258: {
                if(tag.equals("layout/activity_bind_temperature_0")) {
                    return com.evlato.base.R.layout.activity_bind_temperature;
                }
                break;
            }
            case -498259195: {
                if(tag.equals("layout/fragment_knowledge_0")) {
                    return com.evlato.base.R.layout.fragment_knowledge;
                }
                break;
            }
            case -439685338: {
                if(tag.equals("layout/activity_my_pearls_0")) {
                    return com.evlato.base.R.layout.activity_my_pearls;
                }
                break;
            }
            case -436210172: {
                if(tag.equals("layout/activity_memberinfo_0")) {
                    return com.evlato.base.R.layout.activity_memberinfo;
                }
                break;
            }
            case -411148966: {
                if(tag.equals("layout/fragment_description_get_0")) {
                    return com.evlato.base.R.layout.fragment_description_get;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return com.evlato.base.R.layout.activity_login;
                }
                break;
            }
            case -206318910: {
                if(tag.equals("layout/activity_guide_0")) {
                    return com.evlato.base.R.layout.activity_guide;
                }
                break;
            }
            case -67825715: {
                if(tag.equals("layout/activity_message_0")) {
                    return com.evlato.base.R.layout.activity_message;
                }
                break;
            }
            case -34915234: {
                if(tag.equals("layout/activity_version_0")) {
                    return com.evlato.base.R.layout.activity_version;
                }
                break;
            }
            case -9777420: {
                if(tag.equals("layout/dialog_base_0")) {
                    return com.evlato.base.R.layout.dialog_base;
                }
                break;
            }
            case 174748034: {
                if(tag.equals("layout/dialog_home_0")) {
                    return com.evlato.base.R.layout.dialog_home;
                }
                break;
            }
            case 202102434: {
                if(tag.equals("layout/activity_detail_web_0")) {
                    return com.evlato.base.R.layout.activity_detail_web;
                }
                break;
            }
            case 238844609: {
                if(tag.equals("layout/activity_feedback_0")) {
                    return com.evlato.base.R.layout.activity_feedback;
                }
                break;
            }
            case 267067438: {
                if(tag.equals("layout/activity_knowledge_detail_0")) {
                    return com.evlato.base.R.layout.activity_knowledge_detail;
                }
                break;
            }
            case 341402056: {
                if(tag.equals("layout/item_knowledge_0")) {
                    return com.evlato.base.R.layout.item_knowledge;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return com.evlato.base.R.layout.activity_main;
                }
                break;
            }
            case 431281551: {
                if(tag.equals("layout/activity_mine_0")) {
                    return com.evlato.base.R.layout.activity_mine;
                }
                break;
            }
            case 579274533: {
                if(tag.equals("layout/activity_synchro_temperature_0")) {
                    return com.evlato.base.R.layout.activity_synchro_temperature;
                }
                break;
            }
            case 589851935: {
                // activity_bind_temperature and activity_bind_temperature_first have different
                // strings and so different hashes. A prefix match on the shorter name never picks
                // the longer one, because equals compares the whole string.
                if(tag.equals("layout/activity_bind_temperature_first_0")) {
                    return com.evlato.base.R.layout.activity_bind_temperature_first;
                }
                break;
            }
            case 656627590: {
                if(tag.equals("layout/activity_money_0")) {
                    return com.evlato.base.R.layout.activity_money;
                }
                break;
            }
            // The tag is mapped to the com.evlato.base layout id, which is also the id that the
            // matching case in getDataBinder switches on.
            case 697109804: {
                if(tag.equals("layout/activity_web_view_0")) {
                    return com.evlato.base.R.layout.activity_web_view;
                }
                break;
            }
            case 758971446: {
                if(tag.equals("layout/fragment_exchange_rules_0")) {
                    return com.evlato.base.R.layout.fragment_exchange_rules;
                }
                break;
            }
            case 958355756: {
                if(tag.equals("layout/fragment_record_0")) {
                    return com.evlato.base.R.layout.fragment_record;
                }
                break;
            }
            case 969949288: {
                if(tag.equals("layout/activity_welcome_0")) {
                    return com.evlato.base.R.layout.activity_welcome;
                }
                break;
            }
            case 1018505606: {
                if(tag.equals("layout/activity_about_me_0")) {
                    return com.evlato.base.R.layout.activity_about_me;
                }
                break;
            }
            case 1544801232: {
                if(tag.equals("layout/activity_agreement_0")) {
                    return com.evlato.base.R.layout.activity_agreement;
                }
                break;
            }
            case 1550397017: {
                if(tag.equals("layout/fragment_calendar_0")) {
                    return com.evlato.base.R.layout.fragment_calendar;
                }
                break;
            }
            case 1573928931: {
                if(tag.equals("layout/activity_splash_0")) {
                    return com.evlato.base.R.layout.activity_splash;
                }
                break;
            }
            case 1630639648: {
                if(tag.equals("layout/item_pearls_shop_record_0")) {
                    return com.evlato.base.R.layout.item_pearls_shop_record;
                }
                break;
            }
            case 1728151618: {
                if(tag.equals("layout/activity_bind_partner_0")) {
                    return com.evlato.base.R.layout.activity_bind_partner;
                }
                break;
            }
            case 1950510782: {
                if(tag.equals("layout/activity_privacy_statement_0")) {
                    return com.evlato.base.R.layout.activity_privacy_statement;
                }
                break;
            }
            case 2013163103: {
                if(tag.equals("layout/activity_register_0")) {
                    return com.evlato.base.R.layout.activity_register;
                }
                break;
            }
            case 2044901841: {
                if(tag.equals("layout/bluetooth_layout_0")) {
                    return com.evlato.base.R.layout.bluetooth_layout;
                }
                break;
            }
            case 2054689629: {
                if(tag.equals("layout/activity_my_temperature_0")) {
                    return com.evlato.base.R.layout.activity_my_temperature;
                }
                break;
            }
            case 2113765033: {
                if(tag.equals("layout/item_synchro_temperature_0")) {
                    return com.evlato.base.R.layout.item_synchro_temperature;
                }
                break;
            }
        }
        // Reached when no case matches the hash, or when one matches but the string differs.
        // Android never uses 0 as a resource id, so callers can treat 0 as "not found" without
        // mixing it up with a real layout.
        return 0;
    }

    /**
     * Uses id directly as an index into the name table. Both bounds are checked, so a negative id,
     * or one equal to or larger than the table length, returns null instead of throwing
     * ArrayIndexOutOfBoundsException. Example: 0 gives "_all", 8 gives "onClickListener", 13 gives
     * "title", and 14 gives null.
     */
    String convertBrIdToString(int id) {
        // The bounds check and the read that follows use the same static field, so the table
        // length and its contents always come from one array.
        if (id >= 0 && id < InnerBrLookup.sKeys.length) {
            return InnerBrLookup.sKeys[id];
        }
        return null;
    }

    /**
     * Being a nested static class, it is initialised only when it is first used, which here is the
     * first call to convertBrIdToString. Mappers that never convert ids never build the array.
     */
    private static class InnerBrLookup {
        /**
         * Each name's position is its numeric id. Inserting, removing or reordering an entry
         * shifts the id of every later name, so the order has to stay in step with whatever
         * assigns those ids. "onClickListener" and "onclickListener" differ only in case and hold
         * separate ids, 8 and 9.
         */
        static String[] sKeys = new String[] {
            "_all"
            ,"bean"
            ,"dtype"
            ,"info"
            ,"islike"
            ,"member"
            ,"message"
            ,"model"
            ,"onClickListener"
            ,"onclickListener"
            ,"open"
            ,"pears"
            ,"state"
            ,"title"};
    }
}
