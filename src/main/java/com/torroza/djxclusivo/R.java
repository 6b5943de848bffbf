package com.torroza.djxclusivo;

public final class R {
	public static final class anim {
		public static final int myalpha=0x7f040000;
	}
	public static final class attr {
		public static final int adSize=0x7f010000;
		public static final int adSizes=0x7f010001;
		public static final int adUnitId=0x7f010002;
		public static final int cameraBearing=0x7f010004;
		public static final int cameraTargetLat=0x7f010005;
		public static final int cameraTargetLng=0x7f010006;
		public static final int cameraTilt=0x7f010007;
		public static final int cameraZoom=0x7f010008;
		public static final int confirm_logout=0x7f010012;
		public static final int done_button_background=0x7f01001c;
		public static final int done_button_text=0x7f01001a;
		public static final int extra_fields=0x7f010017;
		public static final int fetch_user_info=0x7f010013;
		public static final int is_cropped=0x7f010022;
		public static final int login_text=0x7f010014;
		public static final int logout_text=0x7f010015;
		public static final int mapType=0x7f010003;
		public static final int multi_select=0x7f010011;
		public static final int preset_size=0x7f010021;
		public static final int radius_in_meters=0x7f01001d;
		public static final int results_limit=0x7f01001e;
		public static final int search_text=0x7f01001f;
		public static final int show_pictures=0x7f010016;
		public static final int show_search_box=0x7f010020;
		public static final int show_title_bar=0x7f010018;
		public static final int title_bar_background=0x7f01001b;
		public static final int title_text=0x7f010019;
		public static final int uiCompass=0x7f010009;
		public static final int uiRotateGestures=0x7f01000a;
		public static final int uiScrollGestures=0x7f01000b;
		public static final int uiTiltGestures=0x7f01000c;
		public static final int uiZoomControls=0x7f01000d;
		public static final int uiZoomGestures=0x7f01000e;
		public static final int useViewLifecycle=0x7f01000f;
		public static final int zOrderOnTop=0x7f010010;
	}
	public static final class color {
		public static final int cat_title_song_color=0x7f050000;
		public static final int com_facebook_blue=0x7f050001;
		public static final int com_facebook_loginview_text_color=0x7f050002;
		public static final int com_facebook_picker_search_bar_background=0x7f050003;
		public static final int com_facebook_picker_search_bar_text=0x7f050004;
		public static final int com_facebook_usersettingsfragment_connected_shadow_color=0x7f050005;
		public static final int com_facebook_usersettingsfragment_connected_text_color=0x7f050006;
		public static final int com_facebook_usersettingsfragment_not_connected_text_color=0x7f050007;
		/**
		 * Color de la l&#237;nea divisoria de la barra de acciones.
		 */
		public static final int common_action_bar_splitter=0x7f050008;
		public static final int common_signin_btn_dark_text_default=0x7f050009;
		/**
		 * Texto de deshabilitar un bot&#243;n sobre un fondo claro.
		 */
		public static final int common_signin_btn_dark_text_disabled=0x7f05000a;
		public static final int common_signin_btn_dark_text_focused=0x7f05000b;
		public static final int common_signin_btn_dark_text_pressed=0x7f05000c;
		public static final int common_signin_btn_default_background=0x7f05000d;
		public static final int common_signin_btn_light_text_default=0x7f05000e;
		/**
		 * Texto de deshabilitar un bot&#243;n sobre un fondo oscuro.
		 */
		public static final int common_signin_btn_light_text_disabled=0x7f05000f;
		/**
		 * Texto de enfocar un bot&#243;n sobre un fondo oscuro.
		 */
		public static final int common_signin_btn_light_text_focused=0x7f050010;
		/**
		 * Texto de pulsar un bot&#243;n sobre un fondo oscuro.
		 */
		public static final int common_signin_btn_light_text_pressed=0x7f050011;
		public static final int common_signin_btn_text_dark=0x7f05001d;
		public static final int common_signin_btn_text_light=0x7f05001e;
		public static final int contacts_name_text_color=0x7f050012;
		public static final int default_color_menu=0x7f050013;
		/**
		 * Color de la fecha del evento.
		 */
		public static final int event_date_text_color=0x7f050014;
		public static final int event_name_text_color=0x7f050015;
		public static final int event_venue_text_color=0x7f050016;
		public static final int menu_active=0x7f050017;
		public static final int menu_inactive=0x7f050018;
		public static final int number_color=0x7f050019;
		public static final int support_menu_bgnd_color=0x7f05001a;
		public static final int title_song_color=0x7f05001b;
		public static final int web_menu_color=0x7f05001c;
	}
	public static final class dimen {
		public static final int com_facebook_loginview_compound_drawable_padding=0x7f070000;
		public static final int com_facebook_loginview_padding_bottom=0x7f070001;
		public static final int com_facebook_loginview_padding_left=0x7f070002;
		public static final int com_facebook_loginview_padding_right=0x7f070003;
		public static final int com_facebook_loginview_padding_top=0x7f070004;
		public static final int com_facebook_loginview_text_size=0x7f070005;
		public static final int com_facebook_picker_divider_width=0x7f070015;
		public static final int com_facebook_picker_place_image_size=0x7f070006;
		public static final int com_facebook_profilepictureview_preset_size_large=0x7f070007;
		public static final int com_facebook_profilepictureview_preset_size_normal=0x7f070008;
		public static final int com_facebook_profilepictureview_preset_size_small=0x7f070009;
		public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f07000a;
		public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f07000b;
		public static final int contact_text_size=0x7f07000c;
		public static final int event_name_text_size=0x7f07000d;
		public static final int event_venue_text_size=0x7f07000e;
		public static final int iphone_btn_text_size=0x7f07000f;
		public static final int number_text_size=0x7f070010;
		public static final int simple_text_size=0x7f070011;
		public static final int small_text_size=0x7f070012;
		public static final int status_text_size=0x7f070013;
		public static final int title_text_size=0x7f070014;
	}
	public static final class drawable {
		public static final int arrow_right=0x7f020000;
		/**
		 * Imagen de retroceder en el reproductor de m&#250;sica
		 */
		public static final int backward=0x7f020001;
		public static final int biography=0x7f020002;
		public static final int calendar=0x7f020003;
		public static final int calendar_touch=0x7f020004;
		public static final int com_facebook_button_blue=0x7f020005;
		public static final int com_facebook_button_blue_focused=0x7f020006;
		public static final int com_facebook_button_blue_normal=0x7f020007;
		public static final int com_facebook_button_blue_pressed=0x7f020008;
		public static final int com_facebook_button_check=0x7f020009;
		public static final int com_facebook_button_check_off=0x7f02000a;
		public static final int com_facebook_button_check_on=0x7f02000b;
		public static final int com_facebook_button_grey_focused=0x7f02000c;
		public static final int com_facebook_button_grey_normal=0x7f02000d;
		public static final int com_facebook_button_grey_pressed=0x7f02000e;
		public static final int com_facebook_close=0x7f02000f;
		public static final int com_facebook_inverse_icon=0x7f020010;
		public static final int com_facebook_list_divider=0x7f020011;
		public static final int com_facebook_list_section_header_background=0x7f020012;
		public static final int com_facebook_loginbutton_silver=0x7f020013;
		public static final int com_facebook_logo=0x7f020014;
		public static final int com_facebook_picker_default_separator_color=0x7f02007b;
		public static final int com_facebook_picker_item_background=0x7f020015;
		public static final int com_facebook_picker_list_focused=0x7f020016;
		public static final int com_facebook_picker_list_longpressed=0x7f020017;
		public static final int com_facebook_picker_list_pressed=0x7f020018;
		public static final int com_facebook_picker_list_selector=0x7f020019;
		public static final int com_facebook_picker_list_selector_background_transition=0x7f02001a;
		public static final int com_facebook_picker_list_selector_disabled=0x7f02001b;
		public static final int com_facebook_picker_magnifier=0x7f02001c;
		public static final int com_facebook_picker_top_button=0x7f02001d;
		public static final int com_facebook_place_default_icon=0x7f02001e;
		public static final int com_facebook_profile_default_icon=0x7f02001f;
		public static final int com_facebook_profile_picture_blank_portrait=0x7f020020;
		public static final int com_facebook_profile_picture_blank_square=0x7f020021;
		public static final int com_facebook_top_background=0x7f020022;
		public static final int com_facebook_top_button=0x7f020023;
		public static final int com_facebook_usersettingsfragment_background_gradient=0x7f020024;
		public static final int common_signin_btn_icon_dark=0x7f020025;
		public static final int common_signin_btn_icon_disabled_dark=0x7f020026;
		public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020027;
		public static final int common_signin_btn_icon_disabled_focus_light=0x7f020028;
		public static final int common_signin_btn_icon_disabled_light=0x7f020029;
		public static final int common_signin_btn_icon_focus_dark=0x7f02002a;
		public static final int common_signin_btn_icon_focus_light=0x7f02002b;
		public static final int common_signin_btn_icon_light=0x7f02002c;
		public static final int common_signin_btn_icon_normal_dark=0x7f02002d;
		public static final int common_signin_btn_icon_normal_light=0x7f02002e;
		public static final int common_signin_btn_icon_pressed_dark=0x7f02002f;
		public static final int common_signin_btn_icon_pressed_light=0x7f020030;
		public static final int common_signin_btn_text_dark=0x7f020031;
		public static final int common_signin_btn_text_disabled_dark=0x7f020032;
		public static final int common_signin_btn_text_disabled_focus_dark=0x7f020033;
		public static final int common_signin_btn_text_disabled_focus_light=0x7f020034;
		public static final int common_signin_btn_text_disabled_light=0x7f020035;
		public static final int common_signin_btn_text_focus_dark=0x7f020036;
		public static final int common_signin_btn_text_focus_light=0x7f020037;
		public static final int common_signin_btn_text_light=0x7f020038;
		public static final int common_signin_btn_text_normal_dark=0x7f020039;
		public static final int common_signin_btn_text_normal_light=0x7f02003a;
		public static final int common_signin_btn_text_pressed_dark=0x7f02003b;
		public static final int common_signin_btn_text_pressed_light=0x7f02003c;
		public static final int contacts=0x7f02003d;
		/**
		 * Imagen para borrar un item.
		 */
		public static final int delete=0x7f02003e;
		public static final int divider=0x7f02003f;
		public static final int email_share=0x7f020040;
		public static final int torroza=0x7f020041;
		public static final int facebook=0x7f020042;
		/**
		 * No se a&#241;adio el Favorito
		 */
		public static final int favoriteoff=0x7f020043;
		/**
		 * Agregado a mis Favoritos
		 */
		public static final int favoriteon=0x7f020044;
		public static final int favorites=0x7f020045;
		public static final int favorites_touch=0x7f020046;
		public static final int fb_share=0x7f020047;
		public static final int forward=0x7f020048;
		public static final int home=0x7f020049;
		public static final int home_touch=0x7f02004a;
		public static final int home_up=0x7f02004b;
		public static final int ic_launcher=0x7f02004c;
		/**
		 * This is a drawable placed holder at state when button is not clicked
		 */
		public static final int ic_plusone_medium_off_client=0x7f02004d;
		/**
		 * This is a drawable placed holder at state when button is not clicked
		 */
		public static final int ic_plusone_small_off_client=0x7f02004e;
		/**
		 * This is a drawable placed holder at state when button is not clicked
		 */
		public static final int ic_plusone_standard_off_client=0x7f02004f;
		/**
		 * This is a drawable placed holder at state when button is not clicked
		 */
		public static final int ic_plusone_tall_off_client=0x7f020050;
		public static final int iphone_btn=0x7f020051;
		public static final int list1=0x7f020052;
		public static final int list2=0x7f020053;
		public static final int list3=0x7f020054;
		/**
		 * Imagen que se usa para los Marker de google maps.
		 */
		public static final int marker_icon=0x7f020055;
		public static final int more=0x7f020056;
		public static final int more_touch=0x7f020057;
		public static final int music=0x7f020058;
		public static final int music_touch=0x7f020059;
		/**
		 * Imagen de carpeta.
		 */
		public static final int musicfolder=0x7f02005a;
		public static final int nofav=0x7f02005b;
		/**
		 * Imagen de nota usada en las canciones
		 */
		public static final int note=0x7f02005c;
		public static final int passed_track=0x7f02005d;
		/**
		 * Imagen de pausar la reproducci&#243;n de m&#250;sica.
		 */
		public static final int pause=0x7f02005e;
		public static final int photos=0x7f02005f;
		/**
		 * Imagen de reanudar la reproducci&#243;n de m&#250;sica
		 */
		public static final int play=0x7f020060;
		/**
		 * Fondo de las barras de progreso
		 */
		public static final int progressbar=0x7f020061;
		public static final int row_bg1=0x7f020062;
		public static final int row_bg2=0x7f020063;
		public static final int share=0x7f020064;
		public static final int shuffle=0x7f020065;
		public static final int shuffle_up=0x7f020066;
		public static final int slider_ball1=0x7f020067;
		public static final int social_links=0x7f020068;
		/**
		 * La imagen de presentaci&#243;n de la app.
		 */
		public static final int splash_bg=0x7f020069;
		public static final int star=0x7f02006a;
		/**
		 * Imagen de parar la reproducci&#243;n de m&#250;sica.
		 */
		public static final int stop=0x7f02006b;
		public static final int support=0x7f02006c;
		public static final int support_q=0x7f02006d;
		/**
		 * Fondo sombra del t&#237;tulo
		 */
		public static final int title_shadow=0x7f02006e;
		public static final int track=0x7f02006f;
		public static final int tw_share=0x7f020070;
		public static final int twitter=0x7f020071;
		/**
		 * Imagen de icono que utilizaremos para los enlaces.
		 */
		public static final int url=0x7f020072;
		public static final int vertical_separator=0x7f020073;
		public static final int videos=0x7f020074;
		public static final int volume=0x7f020075;
		public static final int volume_up=0x7f020076;
		public static final int web_back=0x7f020077;
		public static final int web_next=0x7f020078;
		public static final int web_reload=0x7f020079;
		public static final int web_stop=0x7f02007a;
	}
	public static final class id {
		public static final int SongLL=0x7f060042;
		public static final int adMob=0x7f060049;
		public static final int addressTextView=0x7f06005c;
		public static final int back=0x7f06000a;
		public static final int backward=0x7f06004e;
		public static final int big_image=0x7f060008;
		public static final int bio_image=0x7f06005d;
		public static final int biography=0x7f06005e;
		public static final int cat_title=0x7f060046;
		public static final int categories_list=0x7f06006f;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_login_activity_progress_bar=0x7f060015;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_activity_circle=0x7f060014;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_checkbox=0x7f060017;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_checkbox_stub=0x7f06001b;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_divider=0x7f06001f;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_done_button=0x7f06001e;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_image=0x7f060018;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_list_section_header=0x7f06001c;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_list_view=0x7f060013;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_profile_pic_stub=0x7f060019;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_row_activity_circle=0x7f060016;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_search_text=0x7f060024;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_title=0x7f06001a;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_title_bar=0x7f060021;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_title_bar_stub=0x7f060020;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_top_bar=0x7f06001d;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_search_bar_view=0x7f060023;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_usersettingsfragment_login_button=0x7f060027;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_usersettingsfragment_logo_image=0x7f060025;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_usersettingsfragment_profile_name=0x7f060026;
		public static final int contacts_list=0x7f06005f;
		public static final int date_event=0x7f06003b;
		public static final int delete=0x7f060043;
		public static final int edit=0x7f060039;
		public static final int edit_text=0x7f06003e;
		public static final int email=0x7f060029;
		public static final int email_LL=0x7f060028;
		public static final int email_share=0x7f060066;
		public static final int event_address=0x7f060033;
		public static final int event_address_LL=0x7f060032;
		public static final int event_city=0x7f060034;
		public static final int event_date=0x7f060035;
		public static final int event_description=0x7f060037;
		public static final int event_time=0x7f060036;
		public static final int event_title=0x7f060030;
		public static final int event_venue=0x7f060031;
		public static final int events_frame=0x7f060038;
		public static final int events_list=0x7f06003a;
		public static final int favorite=0x7f060075;
		public static final int favorites=0x7f060071;
		public static final int favorites_list=0x7f06003f;
		public static final int fb_share=0x7f060064;
		public static final int forward=0x7f060051;
		public static final int gallery=0x7f060062;
		public static final int hybrid=0x7f060004;
		public static final int ico=0x7f060073;
		public static final int imageGallery=0x7f060048;
		public static final int imageView1=0x7f060045;
		public static final int label=0x7f060074;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int large=0x7f060006;
		public static final int logo=0x7f060068;
		public static final int main_frame=0x7f060058;
		public static final int main_image=0x7f06004b;
		public static final int main_layout=0x7f06004a;
		public static final int mapSupportMapFragment=0x7f06005a;
		public static final int more_frame=0x7f060060;
		public static final int more_image=0x7f060061;
		public static final int more_list=0x7f060063;
		public static final int music_frame=0x7f060070;
		public static final int music_image=0x7f06006e;
		public static final int name=0x7f060012;
		public static final int name_event=0x7f06003c;
		public static final int no_favorites_LL=0x7f060040;
		public static final int none=0x7f060000;
		public static final int normal=0x7f060001;
		public static final int number=0x7f060044;
		public static final int phone=0x7f06002b;
		public static final int phone_LL=0x7f06002a;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int picker_subtitle=0x7f060022;
		public static final int play_pause=0x7f06004f;
		public static final int progressBar=0x7f060007;
		public static final int progressBar1=0x7f06002d;
		public static final int progressBar_margin=0x7f06000c;
		public static final int satellite=0x7f060002;
		public static final int save_to_address_book=0x7f06002c;
		public static final int scrollView1=0x7f06002f;
		public static final int seekBar_time=0x7f060054;
		public static final int seekBar_volume=0x7f060057;
		public static final int shuffle=0x7f06004d;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int small=0x7f060005;
		public static final int social_links_list=0x7f060067;
		public static final int songs_list=0x7f060072;
		public static final int status=0x7f06004c;
		public static final int stop=0x7f060050;
		public static final int support_email=0x7f060069;
		public static final int support_twitter=0x7f06006b;
		public static final int support_website=0x7f06006a;
		public static final int tabs_bottom_menu=0x7f060059;
		public static final int terrain=0x7f060003;
		public static final int textTextView=0x7f06002e;
		public static final int textView1=0x7f06006d;
		public static final int textView2=0x7f060041;
		public static final int text_margin=0x7f060047;
		public static final int time_left=0x7f060055;
		public static final int time_passed=0x7f060053;
		public static final int title=0x7f06000b;
		public static final int titleLL=0x7f060009;
		public static final int tw_share=0x7f060065;
		public static final int venue_event=0x7f06003d;
		public static final int venue_nameTextView=0x7f06005b;
		public static final int video_image=0x7f060076;
		public static final int video_list=0x7f06006c;
		public static final int volume=0x7f060052;
		public static final int volumeLL=0x7f060056;
		public static final int webView=0x7f06000d;
		public static final int web_back=0x7f06000e;
		public static final int web_next=0x7f06000f;
		public static final int web_reload=0x7f060011;
		public static final int web_stop=0x7f060010;
	}
	public static final class integer {
		public static final int google_play_services_version=0x7f080000;
	}
	public static final class layout {
		public static final int big_photo=0x7f030000;
		public static final int browser_fragment=0x7f030001;
		public static final int categories_list_item=0x7f030002;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_friendpickerfragment=0x7f030003;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_login_activity_layout=0x7f030004;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_activity_circle_row=0x7f030005;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_checkbox=0x7f030006;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_image=0x7f030007;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_list_row=0x7f030008;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_list_section_header=0x7f030009;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_search_box=0x7f03000a;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_title_bar=0x7f03000b;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_picker_title_bar_stub=0x7f03000c;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_placepickerfragment=0x7f03000d;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_placepickerfragment_list_row=0x7f03000e;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_search_bar_layout=0x7f03000f;
		/**
		 * Esto es usado program&#225;ticamente
		 */
		public static final int com_facebook_usersettingsfragment=0x7f030010;
		public static final int contacts_list_item=0x7f030011;
		public static final int dialog_wait=0x7f030012;
		public static final int event_info_fragment=0x7f030013;
		public static final int events_fragment=0x7f030014;
		public static final int events_list_fragment=0x7f030015;
		public static final int events_list_item=0x7f030016;
		public static final int favorites_fragment=0x7f030017;
		public static final int favorites_list_item=0x7f030018;
		public static final int first_fragment=0x7f030019;
		public static final int gallery_grid_item=0x7f03001a;
		public static final int home_fragment=0x7f03001b;
		public static final int main=0x7f03001c;
		public static final int map_activity=0x7f03001d;
		public static final int map_custom_infowindow_contents=0x7f03001e;
		public static final int more_biography_fragment=0x7f03001f;
		public static final int more_contacts_fragment=0x7f030020;
		public static final int more_fragment=0x7f030021;
		public static final int more_list_item=0x7f030022;
		public static final int more_photos_fragment=0x7f030023;
		public static final int more_root_fragment=0x7f030024;
		public static final int more_share_fragment=0x7f030025;
		public static final int more_social_links_fragment=0x7f030026;
		public static final int more_support_fragment=0x7f030027;
		public static final int more_videos_fragment=0x7f030028;
		public static final int music_categories_fragment=0x7f030029;
		public static final int music_fragment=0x7f03002a;
		public static final int music_songs_fragment=0x7f03002b;
		public static final int social_link_list_item=0x7f03002c;
		public static final int songs_list_item=0x7f03002d;
		public static final int splash_fragment=0x7f03002e;
		public static final int videos_list_item=0x7f03002f;
	}
	public static final class string {
		public static final int admob_publisher_id=0x7f090000;
		/**
		 * Cadena para leer el nombre de la aplicaci&#243;n
		 */
		public static final int app_name=0x7f090001;
		public static final int auth_client_needs_enabling_title=0x7f090002;
		public static final int auth_client_needs_installation_title=0x7f090003;
		public static final int auth_client_needs_update_title=0x7f090004;
		public static final int auth_client_play_services_err_notification_msg=0x7f090005;
		public static final int auth_client_requested_by_msg=0x7f090006;
		public static final int auth_client_using_bad_version_title=0x7f090007;
		public static final int back=0x7f090008;
		public static final int biography=0x7f090009;
		public static final int close_app=0x7f09000a;
		public static final int com_crashlytics_android_build_id=0x7f09000b;
		public static final int com_facebook_choose_friends=0x7f09000c;
		public static final int com_facebook_dialogloginactivity_ok_button=0x7f09000d;
		public static final int com_facebook_internet_permission_error_message=0x7f09000e;
		public static final int com_facebook_internet_permission_error_title=0x7f09000f;
		public static final int com_facebook_loading=0x7f090010;
		public static final int com_facebook_loginview_cancel_action=0x7f090011;
		public static final int com_facebook_loginview_log_in_button=0x7f090012;
		public static final int com_facebook_loginview_log_out_action=0x7f090013;
		public static final int com_facebook_loginview_log_out_button=0x7f090014;
		public static final int com_facebook_loginview_logged_in_as=0x7f090015;
		public static final int com_facebook_loginview_logged_in_using_facebook=0x7f090016;
		public static final int com_facebook_logo_content_description=0x7f090017;
		public static final int com_facebook_nearby=0x7f090018;
		public static final int com_facebook_picker_done_button_text=0x7f090019;
		public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f09001a;
		public static final int com_facebook_placepicker_subtitle_format=0x7f09001b;
		public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f09001c;
		public static final int com_facebook_requesterror_password_changed=0x7f09001d;
		public static final int com_facebook_requesterror_permissions=0x7f09001e;
		public static final int com_facebook_requesterror_reconnect=0x7f09001f;
		public static final int com_facebook_requesterror_relogin=0x7f090020;
		public static final int com_facebook_requesterror_web_login=0x7f090021;
		public static final int com_facebook_usersettingsfragment_log_in_button=0x7f090022;
		public static final int com_facebook_usersettingsfragment_logged_in=0x7f090023;
		public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f090024;
		public static final int common_google_play_services_enable_button=0x7f090025;
		public static final int common_google_play_services_enable_text=0x7f090026;
		public static final int common_google_play_services_enable_title=0x7f090027;
		public static final int common_google_play_services_install_button=0x7f090028;
		public static final int common_google_play_services_install_text_phone=0x7f090029;
		public static final int common_google_play_services_install_text_tablet=0x7f09002a;
		public static final int common_google_play_services_install_title=0x7f09002b;
		public static final int common_google_play_services_invalid_account_text=0x7f09002c;
		public static final int common_google_play_services_invalid_account_title=0x7f09002d;
		public static final int common_google_play_services_network_error_text=0x7f09002e;
		public static final int common_google_play_services_network_error_title=0x7f09002f;
		public static final int common_google_play_services_unknown_issue=0x7f090030;
		public static final int common_google_play_services_unsupported_date_text=0x7f090031;
		public static final int common_google_play_services_unsupported_text=0x7f090032;
		public static final int common_google_play_services_unsupported_title=0x7f090033;
		public static final int common_google_play_services_update_button=0x7f090034;
		public static final int common_google_play_services_update_text=0x7f090035;
		public static final int common_google_play_services_update_title=0x7f090036;
		public static final int common_signin_button_text=0x7f090037;
		public static final int common_signin_button_text_long=0x7f090038;
		public static final int contacts=0x7f090039;
		public static final int done=0x7f09003a;
		public static final int edit=0x7f09003b;
		public static final int email_contact=0x7f09003c;
		public static final int error_00=0x7f09003d;
		public static final int error_01=0x7f09003e;
		public static final int error_02=0x7f09003f;
		public static final int error_tw=0x7f090040;
		public static final int event_address=0x7f090041;
		public static final int event_city=0x7f090042;
		public static final int event_date=0x7f090043;
		public static final int event_description=0x7f090044;
		public static final int event_time=0x7f090045;
		public static final int event_title=0x7f090046;
		public static final int event_venue=0x7f090047;
		public static final int events=0x7f090048;
		public static final int favorites=0x7f090049;
		public static final int fb_app_id=0x7f09004a;
		public static final int go_exit=0x7f09004b;
		public static final int home=0x7f09004c;
		public static final int location_client_powered_by_google=0x7f09004d;
		public static final int more=0x7f09004e;
		public static final int music=0x7f09004f;
		public static final int my_favorites=0x7f090050;
		public static final int name_contact=0x7f090051;
		public static final int no=0x7f090052;
		public static final int no_favorites=0x7f090053;
		public static final int no_favorites_0=0x7f090054;
		public static final int no_song=0x7f090055;
		public static final int phone_contact=0x7f090056;
		public static final int photos=0x7f090057;
		public static final int save_to_address_book=0x7f090058;
		public static final int save_to_message=0x7f090059;
		public static final int select_genre=0x7f09005a;
		public static final int share=0x7f09005b;
		public static final int shuffle=0x7f09005c;
		public static final int social_links=0x7f09005d;
		public static final int support=0x7f09005e;
		public static final int support_email=0x7f09005f;
		public static final int support_email_text=0x7f090060;
		public static final int support_subject=0x7f090061;
		public static final int support_twitter=0x7f090062;
		public static final int support_twitter_text=0x7f090063;
		public static final int support_website=0x7f090064;
		public static final int support_website_text=0x7f090065;
		public static final int tabs_linearlayout_error_00=0x7f090066;
		public static final int text_chooser_email=0x7f090067;
		public static final int text_send_email=0x7f090068;
		public static final int text_share=0x7f090069;
		public static final int text_subject_email=0x7f09006a;
		public static final int title_contact=0x7f09006b;
		public static final int try_again=0x7f09006c;
		public static final int tw_callback=0x7f09006d;
		public static final int tw_callback_host=0x7f09006e;
		public static final int tw_callback_scheme=0x7f09006f;
		public static final int tw_consumer_key=0x7f090070;
		public static final int tw_consumer_secret=0x7f090071;
		public static final int upcoming_events=0x7f090072;
		public static final int videos=0x7f090073;
		public static final int wait_loading=0x7f090074;
		public static final int yes=0x7f090075;
	}
	public static final class style {
		public static final int AppBaseTheme=0x7f0a0000;
		public static final int AppTheme=0x7f0a0001;
		public static final int Dialog=0x7f0a0002;
		public static final int com_facebook_loginview_default_style=0x7f0a0003;
		public static final int com_facebook_loginview_silver_style=0x7f0a0004;
	}
	/**
	 * Esto es usado program&#225;ticamente
	 */
	public static final class styleable {
		public static final int[] AdsAttrs={
			0x7f010000, 0x7f010001, 0x7f010002
		};
		public static final int AdsAttrs_adSize=0;
		public static final int AdsAttrs_adSizes=1;
		public static final int AdsAttrs_adUnitId=2;
		public static final int[] MapAttrs={
			0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
			0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
			0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
			0x7f01000f, 0x7f010010
		};
		public static final int MapAttrs_cameraBearing=1;
		public static final int MapAttrs_cameraTargetLat=2;
		public static final int MapAttrs_cameraTargetLng=3;
		public static final int MapAttrs_cameraTilt=4;
		public static final int MapAttrs_cameraZoom=5;
		public static final int MapAttrs_mapType=0;
		public static final int MapAttrs_uiCompass=6;
		public static final int MapAttrs_uiRotateGestures=7;
		public static final int MapAttrs_uiScrollGestures=8;
		public static final int MapAttrs_uiTiltGestures=9;
		public static final int MapAttrs_uiZoomControls=10;
		public static final int MapAttrs_uiZoomGestures=11;
		public static final int MapAttrs_useViewLifecycle=12;
		public static final int MapAttrs_zOrderOnTop=13;
		public static final int[] com_facebook_friend_picker_fragment={
			0x7f010011
		};
		public static final int com_facebook_friend_picker_fragment_multi_select=0;
		public static final int[] com_facebook_login_view={
			0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015
		};
		public static final int com_facebook_login_view_confirm_logout=0;
		public static final int com_facebook_login_view_fetch_user_info=1;
		public static final int com_facebook_login_view_login_text=2;
		public static final int com_facebook_login_view_logout_text=3;
		public static final int[] com_facebook_picker_fragment={
			0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019,
			0x7f01001a, 0x7f01001b, 0x7f01001c
		};
		public static final int com_facebook_picker_fragment_done_button_background=6;
		public static final int com_facebook_picker_fragment_done_button_text=4;
		public static final int com_facebook_picker_fragment_extra_fields=1;
		public static final int com_facebook_picker_fragment_show_pictures=0;
		public static final int com_facebook_picker_fragment_show_title_bar=2;
		public static final int com_facebook_picker_fragment_title_bar_background=5;
		public static final int com_facebook_picker_fragment_title_text=3;
		public static final int[] com_facebook_place_picker_fragment={
			0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020
		};
		public static final int com_facebook_place_picker_fragment_radius_in_meters=0;
		public static final int com_facebook_place_picker_fragment_results_limit=1;
		public static final int com_facebook_place_picker_fragment_search_text=2;
		public static final int com_facebook_place_picker_fragment_show_search_box=3;
		public static final int[] com_facebook_profile_picture_view={
			0x7f010021, 0x7f010022
		};
		public static final int com_facebook_profile_picture_view_is_cropped=1;
		public static final int com_facebook_profile_picture_view_preset_size=0;
	}
}
