package net.bravelio.audiobible;

public final class R {
    private R() {}

    public static final class anim {
        public static final int slide_down = 0x7f02002a;
        public static final int slide_in_left = 0x7f02002b;
        public static final int slide_in_right = 0x7f02002c;
        public static final int slide_out_left = 0x7f02002d;
        public static final int slide_out_right = 0x7f02002e;
        public static final int slide_up = 0x7f02002f;

        private anim() {}
    }

    public static final class color {
        public static final int accent = 0x7f050019;
        public static final int background = 0x7f05001e;
        public static final int black = 0x7f050023;
        public static final int blue = 0x7f050024;
        public static final int chocolate_color = 0x7f050035;
        public static final int divider = 0x7f05007e;
        public static final int golden = 0x7f050083;
        public static final int icons = 0x7f050086;
        public static final int itembackground = 0x7f050087;
        public static final int m_grey_color = 0x7f0501d7;
        public static final int primary = 0x7f050294;
        public static final int primary_dark = 0x7f050295;
        public static final int primary_text = 0x7f05029a;
        public static final int secondary_text = 0x7f0502a1;
        public static final int start_download = 0x7f0502a6;
        public static final int stop_download = 0x7f0502a7;
        public static final int switchColor = 0x7f0502a8;
        public static final int white = 0x7f0502b1;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060051;

        private dimen() {}
    }

    public static final class drawable {
        public static final int about_header = 0x7f070077;
        public static final int alertdailog = 0x7f070078;
        public static final int amazon_icon = 0x7f070079;
        public static final int avatar_abiola = 0x7f07007a;
        public static final int avatar_demilade = 0x7f07007b;
        public static final int avatar_sanmi = 0x7f07007c;
        public static final int black = 0x7f07007f;
        public static final int blue = 0x7f070080;
        public static final int button_download = 0x7f07008a;
        public static final int chapter_header = 0x7f07008b;
        public static final int checkmark = 0x7f07008c;
        public static final int chevron_right = 0x7f07008d;
        public static final int comming_soon_dialog = 0x7f0700a6;
        public static final int contact_image = 0x7f0700ba;
        public static final int dabible_background = 0x7f0700bb;
        public static final int delete_chapter_header = 0x7f0700bc;
        public static final int delete_checkmark = 0x7f0700bd;
        public static final int delete_header = 0x7f0700be;
        public static final int donate = 0x7f0700c4;
        public static final int donate_1_background = 0x7f0700c5;
        public static final int donate_2_background = 0x7f0700c6;
        public static final int donate_3_avatar = 0x7f0700c7;
        public static final int donate_3_background = 0x7f0700c8;
        public static final int donate_4_background = 0x7f0700c9;
        public static final int donate_button = 0x7f0700ca;
        public static final int donate_one = 0x7f0700cb;
        public static final int donate_three = 0x7f0700cc;
        public static final int donate_two = 0x7f0700cd;
        public static final int download_audio = 0x7f0700ce;
        public static final int download_background = 0x7f0700cf;
        public static final int download_book = 0x7f0700d0;
        public static final int download_icon = 0x7f0700d1;
        public static final int elderly_2 = 0x7f0700d2;
        public static final int etbborder = 0x7f0700d3;
        public static final int favorite_button = 0x7f0700d4;
        public static final int favorite_button_pressed = 0x7f0700d5;
        public static final int font_size_button = 0x7f0701cc;
        public static final int golden = 0x7f0701cd;
        public static final int google_play_button = 0x7f0701ce;
        public static final int green_oval = 0x7f0701d1;
        public static final int greencirle = 0x7f0701d2;
        public static final int gtbank = 0x7f0701d3;
        public static final int hand_phone = 0x7f0701d4;
        public static final int hand_phone_2 = 0x7f0701d5;
        public static final int ic_baseline_sync_24 = 0x7f0701d8;
        public static final int ic_bookmark = 0x7f0701d9;
        public static final int ic_day = 0x7f0701dc;
        public static final int ic_delete = 0x7f0701dd;
        public static final int icon_about_us = 0x7f0701e7;
        public static final int icon_back = 0x7f0701e8;
        public static final int icon_checkmark = 0x7f0701e9;
        public static final int icon_donate = 0x7f0701ea;
        public static final int icon_download = 0x7f0701eb;
        public static final int icon_favorites = 0x7f0701ec;
        public static final int icon_font_size = 0x7f0701ed;
        public static final int icon_lang_eng = 0x7f0701ee;
        public static final int icon_lang_yor = 0x7f0701ef;
        public static final int icon_launch = 0x7f0701f0;
        public static final int icon_settings = 0x7f0701f1;
        public static final int icon_share = 0x7f0701f2;
        public static final int icon_support = 0x7f0701f3;
        public static final int icons8_settings_64 = 0x7f0701f4;
        public static final int long_line = 0x7f0701f6;
        public static final int manage_clear_favorite = 0x7f070202;
        public static final int manage_delete_audio = 0x7f070203;
        public static final int manage_donate = 0x7f070204;
        public static final int manage_move_audio = 0x7f070205;
        public static final int manage_settings = 0x7f070206;
        public static final int mobile_icon = 0x7f07021a;
        public static final int model_10 = 0x7f07021b;
        public static final int model_11 = 0x7f07021c;
        public static final int next_button = 0x7f070243;
        public static final int next_button_pressed = 0x7f070244;
        public static final int pause_button = 0x7f070251;
        public static final int pause_button_pressed = 0x7f070252;
        public static final int phone_icon = 0x7f070253;
        public static final int picture1 = 0x7f070254;
        public static final int picture2 = 0x7f070255;
        public static final int picture6 = 0x7f070256;
        public static final int play_button = 0x7f070257;
        public static final int play_button_pressed = 0x7f070258;
        public static final int plus = 0x7f070259;
        public static final int prev_button = 0x7f07025a;
        public static final int prev_button_pressed = 0x7f07025b;
        public static final int progress = 0x7f07025c;
        public static final int progress_drawable = 0x7f07025d;
        public static final int red_oval = 0x7f07025e;
        public static final int repeat_button = 0x7f07025f;
        public static final int repeat_button_pressed = 0x7f070260;
        public static final int right_arrow = 0x7f070261;
        public static final int round_button = 0x7f070262;
        public static final int round_gray = 0x7f070263;
        public static final int round_white = 0x7f070264;
        public static final int sb_background = 0x7f070266;
        public static final int seekbar_background = 0x7f070267;
        public static final int settings_button = 0x7f070268;
        public static final int slide_background = 0x7f070269;
        public static final int slide_background_2 = 0x7f07026a;
        public static final int solar_device = 0x7f07026b;
        public static final int sound_button = 0x7f07026c;
        public static final int sound_no_button = 0x7f07026d;
        public static final int speech_buble = 0x7f07026e;
        public static final int splash_logo = 0x7f07026f;
        public static final int splash_logo_1 = 0x7f070270;
        public static final int support = 0x7f070271;
        public static final int support_us_header = 0x7f070272;
        public static final int thumb = 0x7f070274;
        public static final int thumb_fill = 0x7f070275;
        public static final int website_icon = 0x7f070278;
        public static final int whatsapp_icon = 0x7f070279;

        private drawable() {}
    }

    public static final class id {
        public static final int SelectBackgroundMusic = 0x7f080014;
        public static final int action_about = 0x7f080041;
        public static final int action_daynight = 0x7f08004b;
        public static final int action_language = 0x7f08004e;
        public static final int action_rate = 0x7f080054;
        public static final int action_size = 0x7f080055;
        public static final int bg = 0x7f080078;
        public static final int bg_1 = 0x7f080079;
        public static final int bg_2 = 0x7f08007a;
        public static final int bg_3 = 0x7f08007b;
        public static final int bg_4 = 0x7f08007c;
        public static final int black = 0x7f08007d;
        public static final int blue = 0x7f08007f;
        public static final int bookmark = 0x7f080081;
        public static final int btnDownload = 0x7f08008d;
        public static final int btnFb = 0x7f08008e;
        public static final int btnGoogle = 0x7f08008f;
        public static final int btnIgnore = 0x7f080090;
        public static final int btn_download = 0x7f080091;
        public static final int btnverify = 0x7f080092;
        public static final int button_delete = 0x7f080095;
        public static final int button_download = 0x7f080096;
        public static final int button_ok = 0x7f080097;
        public static final int button_settings = 0x7f080098;
        public static final int button_start = 0x7f080099;
        public static final int button_stop = 0x7f08009a;
        public static final int ccp = 0x7f0800a2;
        public static final int checkbox_remind = 0x7f0800ac;
        public static final int color = 0x7f0800b9;
        public static final int content = 0x7f0800c9;
        public static final int desc = 0x7f0800e0;
        public static final int donateOnline = 0x7f0800f0;
        public static final int donateOnline2 = 0x7f0800f1;
        public static final int donationNowButton = 0x7f0800f2;
        public static final int donationNowButton2 = 0x7f0800f3;
        public static final int donationReadMoreButton = 0x7f0800f4;
        public static final int donationReadMoreButton2 = 0x7f0800f5;
        public static final int drawer_layout = 0x7f0800fe;
        public static final int etbcontect = 0x7f08010c;
        public static final int ff = 0x7f080111;
        public static final int golden = 0x7f080126;
        public static final int gridview_chapters = 0x7f08012a;
        public static final int group2 = 0x7f08012b;
        public static final int group5 = 0x7f08012c;
        public static final int guage = 0x7f080130;
        public static final int gv_books = 0x7f080131;
        public static final int hilight = 0x7f080134;
        public static final int ib_favorites = 0x7f080139;
        public static final int ib_next = 0x7f08013a;
        public static final int ib_play = 0x7f08013b;
        public static final int ib_prev = 0x7f08013c;
        public static final int ib_repeat = 0x7f08013d;
        public static final int idBtnGetOtp = 0x7f080141;
        public static final int idBtnVerify = 0x7f080142;
        public static final int idEdtOtp = 0x7f080143;
        public static final int idEdtPhoneNumber = 0x7f080144;
        public static final int imageView = 0x7f080149;
        public static final int imageView10 = 0x7f08014a;
        public static final int imageView2 = 0x7f08014b;
        public static final int imageView3 = 0x7f08014c;
        public static final int imageView4 = 0x7f08014d;
        public static final int imageView6 = 0x7f08014e;
        public static final int imageView8 = 0x7f08014f;
        public static final int imageView9 = 0x7f080150;
        public static final int image_avatar = 0x7f080151;
        public static final int image_checkmark = 0x7f080152;
        public static final int imgDelete = 0x7f080156;
        public static final int imgOld = 0x7f080157;
        public static final int large = 0x7f080165;
        public static final int layout_chat_online = 0x7f080167;
        public static final int layout_content = 0x7f080168;
        public static final int layout_delete_audio = 0x7f080169;
        public static final int layout_donate = 0x7f08016a;
        public static final int layout_email = 0x7f08016b;
        public static final int layout_item = 0x7f08016c;
        public static final int layout_move_audio = 0x7f08016d;
        public static final int layout_phone = 0x7f08016e;
        public static final int layout_player = 0x7f08016f;
        public static final int layout_skip_login = 0x7f080170;
        public static final int layout_slider = 0x7f080171;
        public static final int layout_website = 0x7f080172;
        public static final int layout_whatsapp = 0x7f080173;
        public static final int listview_books = 0x7f08017f;
        public static final int lpu_logo = 0x7f080180;
        public static final int lv_chapters = 0x7f080181;
        public static final int lvbookmarked = 0x7f080182;
        public static final int mainLayout = 0x7f080184;
        public static final int menu_item_share = 0x7f08019f;
        public static final int music_image = 0x7f0801c7;
        public static final int nav_about_us = 0x7f0801c8;
        public static final int nav_bookmk = 0x7f0801c9;
        public static final int nav_donate = 0x7f0801ca;
        public static final int nav_download_audio = 0x7f0801cb;
        public static final int nav_home = 0x7f0801cc;
        public static final int nav_login = 0x7f0801cd;
        public static final int nav_none = 0x7f0801ce;
        public static final int nav_pidginAudioBible = 0x7f0801cf;
        public static final int nav_rate = 0x7f0801d0;
        public static final int nav_share = 0x7f0801d1;
        public static final int nav_solarBible = 0x7f0801d2;
        public static final int nav_support = 0x7f0801d3;
        public static final int nav_view = 0x7f0801d4;
        public static final int needSupport = 0x7f0801dc;
        public static final int noMusicButton = 0x7f0801e1;
        public static final int normal = 0x7f0801e6;
        public static final int now_downloading = 0x7f0801eb;
        public static final int pager = 0x7f0801f5;
        public static final int phone_icon = 0x7f080200;
        public static final int pidginAudioBible = 0x7f080201;
        public static final int pnel = 0x7f080203;
        public static final int progressBar = 0x7f080209;
        public static final int progress_bar = 0x7f08020a;
        public static final int progress_ring = 0x7f08020d;
        public static final int recycler_view = 0x7f080211;
        public static final int sb_audio = 0x7f08021e;
        public static final int sb_font_size = 0x7f08021f;
        public static final int screen_main = 0x7f080222;
        public static final int section_text = 0x7f080242;
        public static final int skipLogin = 0x7f08024f;
        public static final int small = 0x7f080252;
        public static final int speech_bubble_1 = 0x7f08025a;
        public static final int speech_bubble_2 = 0x7f08025b;
        public static final int speech_bubble_3 = 0x7f08025c;
        public static final int textSelectBackgroundMusic = 0x7f080284;
        public static final int textView = 0x7f080289;
        public static final int textView10 = 0x7f08028a;
        public static final int textView11 = 0x7f08028b;
        public static final int textView12 = 0x7f08028c;
        public static final int textView13 = 0x7f08028d;
        public static final int textView14 = 0x7f08028e;
        public static final int textView15 = 0x7f08028f;
        public static final int textView16 = 0x7f080290;
        public static final int textView17 = 0x7f080291;
        public static final int textView18 = 0x7f080292;
        public static final int textView19 = 0x7f080293;
        public static final int textView2 = 0x7f080294;
        public static final int textView21 = 0x7f080295;
        public static final int textView22 = 0x7f080296;
        public static final int textView23 = 0x7f080297;
        public static final int textView24 = 0x7f080298;
        public static final int textView25 = 0x7f080299;
        public static final int textView27 = 0x7f08029a;
        public static final int textView28 = 0x7f08029b;
        public static final int textView29 = 0x7f08029c;
        public static final int textView3 = 0x7f08029d;
        public static final int textView30 = 0x7f08029e;
        public static final int textView4 = 0x7f08029f;
        public static final int textView5 = 0x7f0802a0;
        public static final int textView6 = 0x7f0802a1;
        public static final int textView7 = 0x7f0802a2;
        public static final int textView8 = 0x7f0802a3;
        public static final int textView9 = 0x7f0802a4;
        public static final int text_0_heading = 0x7f0802a5;
        public static final int text_1_heading = 0x7f0802a6;
        public static final int text_2_heading = 0x7f0802a7;
        public static final int text_3_heading = 0x7f0802a8;
        public static final int text_4_heading = 0x7f0802a9;
        public static final int text_5_heading = 0x7f0802aa;
        public static final int text_6_heading = 0x7f0802ab;
        public static final int text_7_heading = 0x7f0802ac;
        public static final int text_8_heading = 0x7f0802ad;
        public static final int text_9_heading = 0x7f0802ae;
        public static final int text_available_space = 0x7f0802af;
        public static final int text_chapter = 0x7f0802b0;
        public static final int text_chat_online = 0x7f0802b1;
        public static final int text_chat_online_1 = 0x7f0802b2;
        public static final int text_content = 0x7f0802b3;
        public static final int text_description = 0x7f0802b4;
        public static final int text_email = 0x7f0802b5;
        public static final int text_email_address = 0x7f0802b6;
        public static final int text_email_desc = 0x7f0802b7;
        public static final int text_mobile = 0x7f0802bb;
        public static final int text_mobile_desc = 0x7f0802bc;
        public static final int text_most_recommended = 0x7f0802bd;
        public static final int text_most_recommended_1 = 0x7f0802be;
        public static final int text_name = 0x7f0802bf;
        public static final int text_other = 0x7f0802c0;
        public static final int text_phone = 0x7f0802c1;
        public static final int text_phone_desc = 0x7f0802c2;
        public static final int text_phone_number = 0x7f0802c3;
        public static final int text_progress = 0x7f0802c4;
        public static final int text_select_all = 0x7f0802c5;
        public static final int text_size = 0x7f0802c6;
        public static final int text_title = 0x7f0802c7;
        public static final int text_total_space = 0x7f0802c8;
        public static final int text_view_donate_3 = 0x7f0802c9;
        public static final int text_website = 0x7f0802ca;
        public static final int text_website_url = 0x7f0802cb;
        public static final int text_whatsapp = 0x7f0802cc;
        public static final int theme = 0x7f0802d3;
        public static final int title = 0x7f0802d5;
        public static final int toolbar = 0x7f0802da;
        public static final int tv_chapter_name = 0x7f0802e6;
        public static final int tv_content = 0x7f0802e7;
        public static final int tv_title = 0x7f0802e8;
        public static final int txtChapter = 0x7f0802e9;
        public static final int txtLogin = 0x7f0802ea;
        public static final int txtNoBookMark = 0x7f0802eb;
        public static final int txtSupport = 0x7f0802ec;
        public static final int txt_0_detail = 0x7f0802ed;
        public static final int txt_1_detail = 0x7f0802ee;
        public static final int txt_2_detail = 0x7f0802ef;
        public static final int txt_3_detail = 0x7f0802f0;
        public static final int txt_4_detail = 0x7f0802f1;
        public static final int txt_5_detail = 0x7f0802f2;
        public static final int txt_6_detail = 0x7f0802f3;
        public static final int txt_7_detail = 0x7f0802f4;
        public static final int txt_8_detail = 0x7f0802f5;
        public static final int txt_9_detail = 0x7f0802f6;
        public static final int volume_down = 0x7f080306;
        public static final int volume_up = 0x7f080307;
        public static final int website_icon = 0x7f080308;
        public static final int whatsapp_icon = 0x7f08030a;
        public static final int white = 0x7f08030b;

        private id() {}
    }

    public static final class layout {
        public static final int activity_about_us = 0x7f0b001c;
        public static final int activity_book_mark = 0x7f0b001d;
        public static final int activity_chapter = 0x7f0b001e;
        public static final int activity_chat_online = 0x7f0b001f;
        public static final int activity_content = 0x7f0b0020;
        public static final int activity_delete_book = 0x7f0b0021;
        public static final int activity_delete_chapter = 0x7f0b0022;
        public static final int activity_donate = 0x7f0b0023;
        public static final int activity_download = 0x7f0b0024;
        public static final int activity_download_status = 0x7f0b0025;
        public static final int activity_favorite = 0x7f0b0026;
        public static final int activity_main = 0x7f0b0027;
        public static final int activity_main2 = 0x7f0b0028;
        public static final int activity_phone_number_verify = 0x7f0b0029;
        public static final int activity_select_book = 0x7f0b002a;
        public static final int activity_settings = 0x7f0b002b;
        public static final int activity_social_login = 0x7f0b002c;
        public static final int activity_solar_audio_bible = 0x7f0b002d;
        public static final int activity_splash = 0x7f0b002e;
        public static final int activity_support = 0x7f0b002f;
        public static final int activity_verify_code = 0x7f0b0030;
        public static final int book_grid_item = 0x7f0b0032;
        public static final int chapter_list_item = 0x7f0b0038;
        public static final int comming_soon_dialog = 0x7f0b003e;
        public static final int darkmode = 0x7f0b0043;
        public static final int delete_chapter_list_item = 0x7f0b0044;
        public static final int download_chapter_list_item = 0x7f0b0054;
        public static final int fragment_screen_slide_page = 0x7f0b0055;
        public static final int hint_1_dialog = 0x7f0b0056;
        public static final int hint_2_dialog = 0x7f0b0057;
        public static final int item = 0x7f0b0059;
        public static final int layout_book_download_dialog = 0x7f0b005a;
        public static final int layout_download_chapter_list_item = 0x7f0b005b;
        public static final int old_audio_dialog = 0x7f0b00a6;
        public static final int person_item = 0x7f0b00a7;
        public static final int rv_bookmark_item = 0x7f0b00a8;
        public static final int rv_cats_item = 0x7f0b00a9;
        public static final int section = 0x7f0b00aa;
        public static final int select_book_item = 0x7f0b00ab;
        public static final int text_size_fragment = 0x7f0b00b0;

        private layout() {}
    }

    public static final class menu {
        public static final int activity_main_drawer = 0x7f0d0000;
        public static final int menu_chapter = 0x7f0d0001;
        public static final int menu_content = 0x7f0d0002;
        public static final int menu_main = 0x7f0d0003;
        public static final int share_menu = 0x7f0d0004;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_download_white = 0x7f0e0000;
        public static final int ic_launcher = 0x7f0e0001;

        private mipmap() {}
    }

    public static final class raw {
        public static final int option_1 = 0x7f100000;
        public static final int option_2 = 0x7f100001;
        public static final int option_3 = 0x7f100002;
        public static final int option_4 = 0x7f100003;

        private raw() {}
    }

    public static final class string {
        public static final int Deleting_Audio = 0x7f110000;
        public static final int VerifyYourNumber = 0x7f110001;
        public static final int _1_disable_background_music = 0x7f110002;
        public static final int _2_save_memory_space = 0x7f110003;
        public static final int app_name = 0x7f110020;
        public static final int comming_soon_favorite = 0x7f110044;
        public static final int comming_soon_move_audio = 0x7f110045;
        public static final int default_web_client_id = 0x7f110339;
        public static final int delete_message = 0x7f11033a;
        public static final int disable_audio_message = 0x7f11033b;
        public static final int download = 0x7f11033c;
        public static final int facebook_app_id = 0x7f110343;
        public static final int fb_login_protocol_scheme = 0x7f110344;
        public static final int firebase_database_url = 0x7f110346;
        public static final int gcm_defaultSenderId = 0x7f110347;
        public static final int google_api_key = 0x7f110348;
        public static final int google_app_id = 0x7f110349;
        public static final int google_crash_reporting_api_key = 0x7f11034a;
        public static final int google_storage_bucket = 0x7f11034b;
        public static final int if_sms_fails_you_can_also_login_using_the_methods_below = 0x7f11034e;
        public static final int ignore = 0x7f11034f;
        public static final int navigation_drawer_close = 0x7f1103b3;
        public static final int navigation_drawer_open = 0x7f1103b4;
        public static final int need_help_signing_in = 0x7f1103b5;
        public static final int no = 0x7f1103b6;
        public static final int no_bookmark_added = 0x7f1103b7;
        public static final int note = 0x7f1103b9;
        public static final int project_id = 0x7f1103c0;
        public static final int the_audio_you_are_about_to_hear_is_the_old_version_update_to_our_latest_version = 0x7f1103ca;
        public static final int title_activity_about_us = 0x7f1103cb;
        public static final int title_activity_chapter = 0x7f1103cc;
        public static final int title_activity_content = 0x7f1103cd;
        public static final int title_activity_delete_book = 0x7f1103ce;
        public static final int title_activity_delete_chapter = 0x7f1103cf;
        public static final int title_activity_donate = 0x7f1103d0;
        public static final int title_activity_download = 0x7f1103d1;
        public static final int title_activity_favorite = 0x7f1103d2;
        public static final int title_activity_settings = 0x7f1103d3;
        public static final int title_activity_splash = 0x7f1103d4;
        public static final int title_activity_support = 0x7f1103d5;
        public static final int update_audio_file = 0x7f1103d6;
        public static final int use_signing_in = 0x7f1103d7;
        public static final int why_update = 0x7f1103d8;
        public static final int yes = 0x7f1103d9;
        public static final int you_will_be_able_to_mute_the_background_music_while_enjoying_the_audio_bible = 0x7f1103da;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 0x7f120009;
        public static final int AppTheme_AppBarOverlay = 0x7f12000a;
        public static final int AppTheme_NoActionBar = 0x7f12000b;
        public static final int AppTheme_PopupOverlay = 0x7f12000c;
        public static final int AppThemes = 0x7f12000d;
        public static final int MyDialog = 0x7f120152;
        public static final int MySwitch = 0x7f120153;

        private style() {}
    }
}
