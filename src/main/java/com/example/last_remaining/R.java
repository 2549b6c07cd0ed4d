package com.example.last_remaining;

public final class R {

    public static final class anim {
        public static final int custom_anim = 2130968576;
        public static final int fade_in = 2130968577;
        public static final int fade_in2 = 2130968578;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int def_border_color = 2131099664;
        public static final int def_color = 2131099663;
        public static final int listbg = 2131099660;
        public static final int listview_item_bkg_color = 2131099662;
        public static final int listview_item_title_color = 2131099661;
        public static final int logo_color = 2131099648;
        public static final int logo_color_small = 2131099649;
        public static final int menu_color = 2131099655;
        public static final int menu_glow = 2131099656;
        public static final int option_menu_bkg = 2131099658;
        public static final int text_bkg = 2131099657;
        public static final int title_color = 2131099652;
        public static final int title_color1 = 2131099653;
        public static final int title_glow = 2131099654;
        public static final int transparent = 2131099659;
        public static final int version_bkgrd = 2131099651;
        public static final int version_color = 2131099650;
    }

    public static final class dimen {
        public static final int aghl_def_icon_hieght = 2131165203;
        public static final int aghl_know_icon_hieght = 2131165205;
        public static final int aghl_search_icon_hieght = 2131165207;
        public static final int aghl_sign_icon_hieght = 2131165204;
        public static final int aghl_step_icon_hieght = 2131165206;
        public static final int def_right_margin = 2131165201;
        public static final int help_text_drawable_padding = 2131165197;
        public static final int help_text_fading = 2131165196;
        public static final int help_text_padding = 2131165195;
        public static final int help_text_size = 2131165191;
        public static final int help_text_size_file_text = 2131165194;
        public static final int know_right_margin = 2131165198;
        public static final int logo_size = 2131165184;
        public static final int logo_size_bottom = 2131165185;
        public static final int menu_item_size = 2131165190;
        public static final int neda_refrence_text_size = 2131165193;
        public static final int neda_text_size = 2131165192;
        public static final int screen_step_title_size = 2131165189;
        public static final int screen_title_size = 2131165188;
        public static final int search_right_margin = 2131165199;
        public static final int sign_right_margin = 2131165202;
        public static final int step_right_margin = 2131165200;
        public static final int version_size = 2131165186;
        public static final int version_spacing = 2131165187;
    }

    public static final class drawable {
        public static final int barg = 2130837504;
        public static final int bkgrnd = 2130837505;
        public static final int contact = 2130837506;
        public static final int developer = 2130837507;
        public static final int icon = 2130837508;
        public static final int image0 = 2130837509;
        public static final int image01 = 2130837510;
        public static final int ketabname = 2130837511;
        public static final int know = 2130837512;
        public static final int rounded_border = 2130837513;
        public static final int share = 2130837514;
        public static final int splash1 = 2130837515;
    }

    public static final class id {
        public static final int ImageView2_Left = 2131427349;
        public static final int ImageView_Header = 2131427337;
        public static final int ImageView_Header2 = 2131427338;
        public static final int Relative = 2131427329;
        public static final int RelativeLayout01 = 2131427334;
        public static final int TableLayout01 = 2131427347;
        public static final int TableRow01 = 2131427348;
        public static final int TextView01 = 2131427335;
        public static final int TextViewBottomTitle = 2131427350;
        public static final int TextViewTopTitle = 2131427346;
        public static final int TextView_HelpText = 2131427339;
        public static final int button1 = 2131427345;
        public static final int contact_us = 2131427331;
        public static final int content = 2131427341;
        public static final int developer = 2131427333;
        public static final int header = 2131427340;
        public static final int help_menu_item = 2131427356;
        public static final int image = 2131427354;
        public static final int image_step = 2131427352;
        public static final int ketabname = 2131427332;
        public static final int last_menu_item = 2131427355;
        public static final int list = 2131427328;
        public static final int listView = 2131427336;
        public static final int logo = 2131427344;
        public static final int main_share = 2131427330;
        public static final int refrence = 2131427342;
        public static final int share = 2131427343;
        public static final int text = 2131427353;
        public static final int text_step = 2131427351;
    }

    public static final class layout {
        public static final int activity_custom_list_view_android_example = 2130903040;
        public static final int def = 2130903041;
        public static final int developer = 2130903042;
        public static final int help = 2130903043;
        public static final int know = 2130903044;
        public static final int last = 2130903045;
        public static final int neda = 2130903046;
        public static final int neda_info = 2130903047;
        public static final int notify = 2130903048;
        public static final int search = 2130903049;
        public static final int sign = 2130903050;
        public static final int splash = 2130903051;
        public static final int step_list = 2130903052;
        public static final int steps = 2130903053;
        public static final int tabitem = 2130903054;
    }

    public static final class menu {
        public static final int gameoptions = 2131361792;
    }

    public static final class raw {
        public static final int developer = 2131034112;
        public static final int friend = 2131034113;
        public static final int help = 2131034114;
        public static final int last = 2131034115;
    }

    public static final class string {
        public static final int app_logo_top = 2131230736;
        public static final int app_name = 2131230720;
        public static final int exit = 2131230748;
        public static final int font_text = 2131230747;
        public static final int masir1 = 2131230721;
        public static final int masir2 = 2131230722;
        public static final int masir3 = 2131230723;
        public static final int menu = 2131230737;
        public static final int menu_item_1 = 2131230738;
        public static final int menu_item_aghl_know = 2131230740;
        public static final int menu_item_aghl_last = 2131230744;
        public static final int menu_item_aghl_search = 2131230742;
        public static final int menu_item_aghl_sign = 2131230739;
        public static final int menu_item_aghl_steps = 2131230741;
        public static final int menu_item_aghl_test1 = 2131230743;
        public static final int menu_item_dev = 2131230746;
        public static final int menu_item_help = 2131230745;
        public static final int search1 = 2131230727;
        public static final int search2 = 2131230728;
        public static final int search3 = 2131230729;
        public static final int search4 = 2131230730;
        public static final int search5 = 2131230731;
        public static final int sign1 = 2131230732;
        public static final int sign2 = 2131230733;
        public static final int sign3 = 2131230734;
        public static final int sign4 = 2131230735;
        public static final int step1 = 2131230724;
        public static final int step2 = 2131230725;
        public static final int step3 = 2131230726;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int SettingCodeFont = 2131296259;
        public static final int SettingCodeFontBold = 2131296258;
        public static final int TextFont = 2131296260;
    }
}
