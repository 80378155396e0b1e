/*
 * Maps Android layout resource ids and root-view tags to the data-binding classes that bind those
 * layouts. getDataBinder turns an R.layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the inflated root to carry the one tag string
 * expected for that layout, and constructs the matching binding; ids outside the table yield null.
 * getLayoutId runs the other way, from tag string to R.layout id, convertBrIdToString turns a
 * binding-variable id into its name, and collectDependencies returns two more mappers for layouts
 * this class does not list. Every table is static, filled once in a static initializer and only
 * read afterwards, so the tables must agree entry for entry.
 */
package cn.com.wellevia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.databinding.ActivityAccountLoginBindingImpl;
import cn.com.wellevia.databinding.ActivityAccountManagerBindingImpl;
import cn.com.wellevia.databinding.ActivityAddExclusiveTeacherBindingImpl;
import cn.com.wellevia.databinding.ActivityBigImgBindingImpl;
import cn.com.wellevia.databinding.ActivityCacheManagerBindingImpl;
import cn.com.wellevia.databinding.ActivityCachePeriodBindingImpl;
import cn.com.wellevia.databinding.ActivityClassInformBindingImpl;
import cn.com.wellevia.databinding.ActivityClassInformHistoryBindingImpl;
import cn.com.wellevia.databinding.ActivityCommentBindingImpl;
import cn.com.wellevia.databinding.ActivityCommentDetailBindingImpl;
import cn.com.wellevia.databinding.ActivityDevilBindingImpl;
import cn.com.wellevia.databinding.ActivityExplainPreviewBindingImpl;
import cn.com.wellevia.databinding.ActivityExplainVideoBindingImpl;
import cn.com.wellevia.databinding.ActivityFreeClassBindingImpl;
import cn.com.wellevia.databinding.ActivityHisFansBindingImpl;
import cn.com.wellevia.databinding.ActivityImBindingImpl;
import cn.com.wellevia.databinding.ActivityLocalPlayBindingImpl;
import cn.com.wellevia.databinding.ActivityLoginBindingImpl;
import cn.com.wellevia.databinding.ActivityLoginGuideBindingImpl;
import cn.com.wellevia.databinding.ActivityMainBindingImpl;
import cn.com.wellevia.databinding.ActivityMessageBindingImpl;
import cn.com.wellevia.databinding.ActivityMyCollectBindingImpl;
import cn.com.wellevia.databinding.ActivityMyHomeworkBindingImpl;
import cn.com.wellevia.databinding.ActivityMyNoteBindingImpl;
import cn.com.wellevia.databinding.ActivityNewUserGiftBindingImpl;
import cn.com.wellevia.databinding.ActivityNewUserLoginBindingImpl;
import cn.com.wellevia.databinding.ActivityNewerGuideBindingImpl;
import cn.com.wellevia.databinding.ActivityPersonalDetailBindingImpl;
import cn.com.wellevia.databinding.ActivityPersonalInfoCollectionBindingImpl;
import cn.com.wellevia.databinding.ActivityPlayerBindingImpl;
import cn.com.wellevia.databinding.ActivityQuestionBindingImpl;
import cn.com.wellevia.databinding.ActivityQuestionInfoBindingImpl;
import cn.com.wellevia.databinding.ActivityRangDetailBindingImpl;
import cn.com.wellevia.databinding.ActivityRangKingDetailBindingImpl;
import cn.com.wellevia.databinding.ActivityRegisterSuccessBindingImpl;
import cn.com.wellevia.databinding.ActivityRelearnManagerBindingImpl;
import cn.com.wellevia.databinding.ActivitySearchResultBindingImpl;
import cn.com.wellevia.databinding.ActivitySearchesBindingImpl;
import cn.com.wellevia.databinding.ActivitySettingBindingImpl;
import cn.com.wellevia.databinding.ActivitySettingChangeBindingImpl;
import cn.com.wellevia.databinding.ActivitySettingDescChangeBindingImpl;
import cn.com.wellevia.databinding.ActivityShareQuestionBindingImpl;
import cn.com.wellevia.databinding.ActivityStudyDetailBindingImpl;
import cn.com.wellevia.databinding.ActivityTalentTestBindingImpl;
import cn.com.wellevia.databinding.ActivityTecentImBindingImpl;
import cn.com.wellevia.databinding.ActivityTestBindingImpl;
import cn.com.wellevia.databinding.ActivityTryBindingImpl;
import cn.com.wellevia.databinding.ActivityUserInfoBindingImpl;
import cn.com.wellevia.databinding.ActivityVideoFootPrintBindingImpl;
import cn.com.wellevia.databinding.ActivityWebBindingImpl;
import cn.com.wellevia.databinding.ActivityWorkBindingImpl;
import cn.com.wellevia.databinding.ActivityWriteQqBindingImpl;
import cn.com.wellevia.databinding.CommonDynamicObserveBindingImpl;
import cn.com.wellevia.databinding.CommonWebBindingImpl;
import cn.com.wellevia.databinding.DialogEvaluationBindingImpl;
import cn.com.wellevia.databinding.DialogHomeAdvBindingImpl;
import cn.com.wellevia.databinding.DialogManagerQrCodeBindingImpl;
import cn.com.wellevia.databinding.FragemntMyNoteBindingImpl;
import cn.com.wellevia.databinding.FragmentClassBindingImpl;
import cn.com.wellevia.databinding.FragmentClassHomeBindingImpl;
import cn.com.wellevia.databinding.FragmentClassNoteBindingImpl;
import cn.com.wellevia.databinding.FragmentCollectionCourseBindingImpl;
import cn.com.wellevia.databinding.FragmentCollectionWorkBindingImpl;
import cn.com.wellevia.databinding.FragmentConsolidationAfterClassBindingImpl;
import cn.com.wellevia.databinding.FragmentCourseCategorysBindingImpl;
import cn.com.wellevia.databinding.FragmentCourseDetailBindingImpl;
import cn.com.wellevia.databinding.FragmentCoursesAndAssignmentsBindingImpl;
import cn.com.wellevia.databinding.FragmentDynamicQuestionBindingImpl;
import cn.com.wellevia.databinding.FragmentDynamicsBindingImpl;
import cn.com.wellevia.databinding.FragmentEmojBindingImpl;
import cn.com.wellevia.databinding.FragmentFreeCourseBindingImpl;
import cn.com.wellevia.databinding.FragmentHeadBindingImpl;
import cn.com.wellevia.databinding.FragmentHeadSelfCourseBindingImpl;
import cn.com.wellevia.databinding.FragmentHomeBindingImpl;
import cn.com.wellevia.databinding.FragmentHomeworksBindingImpl;
import cn.com.wellevia.databinding.FragmentLeaderboardBindingImpl;
import cn.com.wellevia.databinding.FragmentLearnSpaceBindingImpl;
import cn.com.wellevia.databinding.FragmentLearningProfileBindingImpl;
import cn.com.wellevia.databinding.FragmentLecturerRecordingBindingImpl;
import cn.com.wellevia.databinding.FragmentMasterRangBindingImpl;
import cn.com.wellevia.databinding.FragmentMessageBindingImpl;
import cn.com.wellevia.databinding.FragmentMineAllWorkBindingImpl;
import cn.com.wellevia.databinding.FragmentMineBindingImpl;
import cn.com.wellevia.databinding.FragmentNoteBindingImpl;
import cn.com.wellevia.databinding.FragmentNoteChildBindingImpl;
import cn.com.wellevia.databinding.FragmentRangKingBindingImpl;
import cn.com.wellevia.databinding.FragmentReleaseBindingImpl;
import cn.com.wellevia.databinding.FragmentSelfClassBindingImpl;
import cn.com.wellevia.databinding.FragmentStudySpaceBindingImpl;
import cn.com.wellevia.databinding.FragmentWebBindingImpl;
import cn.com.wellevia.databinding.FragmentWorkWebBindingImpl;
import cn.com.wellevia.databinding.FramentDynamicHomeworkBindingImpl;
import cn.com.wellevia.databinding.FramentDynamicObserveBindingImpl;
import cn.com.wellevia.databinding.FramentDynamicRangBindingImpl;
import cn.com.wellevia.databinding.FramentDynamicRecommendBindingImpl;
import cn.com.wellevia.databinding.FramentDynamicWorkBindingImpl;
import cn.com.wellevia.databinding.ItemAnswerQuestionsBindingImpl;
import cn.com.wellevia.databinding.ItemArticleBindingImpl;
import cn.com.wellevia.databinding.ItemCacheBindingImpl;
import cn.com.wellevia.databinding.ItemCacheChildrenBindingImpl;
import cn.com.wellevia.databinding.ItemCacheParentBindingImpl;
import cn.com.wellevia.databinding.ItemCategorySelfCourseBindingImpl;
import cn.com.wellevia.databinding.ItemChannelBindingImpl;
import cn.com.wellevia.databinding.ItemClassDailyBindingImpl;
import cn.com.wellevia.databinding.ItemClassInformBindingImpl;
import cn.com.wellevia.databinding.ItemClassTeacherBindingImpl;
import cn.com.wellevia.databinding.ItemClassmatesBindingImpl;
import cn.com.wellevia.databinding.ItemCommentBindingImpl;
import cn.com.wellevia.databinding.ItemCommentReplyBindingImpl;
import cn.com.wellevia.databinding.ItemCouponBindingImpl;
import cn.com.wellevia.databinding.ItemCouponCourseBindingImpl;
import cn.com.wellevia.databinding.ItemCourseHorBindingImpl;
import cn.com.wellevia.databinding.ItemDynamicWorkBindingImpl;
import cn.com.wellevia.databinding.ItemEvaluationBindingImpl;
import cn.com.wellevia.databinding.ItemExcellentClassBindingImpl;
import cn.com.wellevia.databinding.ItemFavoriteCourseBindingImpl;
import cn.com.wellevia.databinding.ItemFootprintBindingImpl;
import cn.com.wellevia.databinding.ItemFreeCoureBindingImpl;
import cn.com.wellevia.databinding.ItemHeadArticleBindingImpl;
import cn.com.wellevia.databinding.ItemHeadDevilClassBindingImpl;
import cn.com.wellevia.databinding.ItemHeadNavBindingImpl;
import cn.com.wellevia.databinding.ItemHeadSelfBindingImpl;
import cn.com.wellevia.databinding.ItemHomeAdvBindingImpl;
import cn.com.wellevia.databinding.ItemHomeworkAdapterBindingImpl;
import cn.com.wellevia.databinding.ItemLeaderboardBindingImpl;
import cn.com.wellevia.databinding.ItemLecturerRecordingBindingImpl;
import cn.com.wellevia.databinding.ItemMessageBindingImpl;
import cn.com.wellevia.databinding.ItemMineFansBindingImpl;
import cn.com.wellevia.databinding.ItemMineLearnAreaBindingImpl;
import cn.com.wellevia.databinding.ItemMyWorkBindingImpl;
import cn.com.wellevia.databinding.ItemNewUserLoginBindingImpl;
import cn.com.wellevia.databinding.ItemNoteBindingImpl;
import cn.com.wellevia.databinding.ItemOtherLearnAreaBindingImpl;
import cn.com.wellevia.databinding.ItemPhotoBindingImpl;
import cn.com.wellevia.databinding.ItemQuestionAlbumBindingImpl;
import cn.com.wellevia.databinding.ItemQuestionAnswerBindingImpl;
import cn.com.wellevia.databinding.ItemQuestionBindingImpl;
import cn.com.wellevia.databinding.ItemQuestionInfoBindingImpl;
import cn.com.wellevia.databinding.ItemRangDetailBindingImpl;
import cn.com.wellevia.databinding.ItemRangGroupDetailBindingImpl;
import cn.com.wellevia.databinding.ItemRangTitleBindingImpl;
import cn.com.wellevia.databinding.ItemRecyclerlistBindingImpl;
import cn.com.wellevia.databinding.ItemReplyBindingImpl;
import cn.com.wellevia.databinding.ItemSearchCourseBindingImpl;
import cn.com.wellevia.databinding.ItemSectionCommentBindingImpl;
import cn.com.wellevia.databinding.ItemSelfCourseBindingImpl;
import cn.com.wellevia.databinding.ItemShareWorkBindingImpl;
import cn.com.wellevia.databinding.ItemStudyFunctionBindingImpl;
import cn.com.wellevia.databinding.ItemTodayAgendaBindingImpl;
import cn.com.wellevia.databinding.ItemVideoSectionBindingImpl;
import cn.com.wellevia.databinding.ItemWorkBindingImpl;
import cn.com.wellevia.databinding.LoadFooterBindingImpl;
import cn.com.wellevia.databinding.QvkActivityForgetpwdBindingImpl;
import cn.com.wellevia.databinding.QvkActivityLauncherBindingImpl;
import cn.com.wellevia.databinding.QvkActivityLoginBindingImpl;
import cn.com.wellevia.databinding.QvkActivityMainBindingImpl;
import cn.com.wellevia.databinding.QvkActivityRegisterBindingImpl;
import cn.com.wellevia.databinding.RefreshHeaderBindingImpl;
import cn.com.wellevia.databinding.ShareBoardBindingImpl;
import cn.com.wellevia.databinding.ViewPlayerFunctionBindingImpl;
import cn.com.wellevia.databinding.ViewPolyvControlBindingImpl;
import cn.com.wellevia.databinding.WindowBottomBindingImpl;
import cn.com.wellevia.databinding.WindowCommentInputBindingImpl;
import cn.com.wellevia.databinding.WindowDamukuInputBindingImpl;
import cn.com.wellevia.databinding.WindowDynamicCommitBindingImpl;
import cn.com.wellevia.databinding.WindowEditNoteBindingImpl;
import cn.com.wellevia.databinding.WindowInformBindingImpl;
import cn.com.wellevia.databinding.WindowOpenClassBindingImpl;
import cn.com.wellevia.databinding.WindowShareBindingImpl;
import cn.com.wellevia.databinding.WindowSignatureBindingImpl;
import cn.com.wellevia.databinding.WindowUseInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance answers identically; all state lives in static
 * tables, and INTERNAL_LAYOUT_ID_LOOKUP is filled when this class is initialized, before any of
 * its methods can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 through 171 with no gaps, and none is 0. SparseIntArray.get
   * returns 0 for a key that was never put, so getDataBinder can read any result above 0 as a
   * layout this class owns.
   */
  private static final int LAYOUT_ACTIVITY_ACCOUNTLOGIN = 1;

  /**
   * The numbers serve only as switch labels and table values inside this class and are never
   * handed out, so they stay small and dense while the R.layout ids they are paired with can be
   * any resource ints.
   */
  private static final int LAYOUT_ACTIVITY_ACCOUNTMANAGER = 2;

  private static final int LAYOUT_ACTIVITY_ADDEXCLUSIVETEACHER = 3;

  /**
   * Trace: getDataBinder with R.layout.activity_big_img reads 4 from the lookup table, enters the
   * fourth case, and accepts only the tag layout/activity_big_img_0.
   */
  private static final int LAYOUT_ACTIVITY_BIGIMG = 4;

  private static final int LAYOUT_ACTIVITY_CACHEMANAGER = 5;

  /**
   * LAYOUT_ACTIVITY_CACHEPERIOD is 6; the put for R.layout.activity_cache_period stores 6, and a
   * later getDataBinder call with that resource id lands in the sixth case and builds
   * ActivityCachePeriodBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_CACHEPERIOD = 6;

  private static final int LAYOUT_ACTIVITY_CLASSINFORM = 7;

  private static final int LAYOUT_ACTIVITY_CLASSINFORMHISTORY = 8;

  private static final int LAYOUT_ACTIVITY_COMMENT = 9;

  private static final int LAYOUT_ACTIVITY_COMMENTDETAIL = 10;

  private static final int LAYOUT_ACTIVITY_DEVIL = 11;

  private static final int LAYOUT_ACTIVITY_EXPLAINPREVIEW = 12;

  private static final int LAYOUT_ACTIVITY_EXPLAINVIDEO = 13;

  private static final int LAYOUT_ACTIVITY_FREECLASS = 14;

  private static final int LAYOUT_ACTIVITY_HISFANS = 15;

  private static final int LAYOUT_ACTIVITY_IM = 16;

  private static final int LAYOUT_ACTIVITY_LOCALPLAY = 17;

  /**
   * activity_login (18) and activity_login_guide (19) are separate entries with separate tags; the
   * switch compares whole strings, so a view tagged for one never satisfies the other.
   */
  private static final int LAYOUT_ACTIVITY_LOGIN = 18;

  private static final int LAYOUT_ACTIVITY_LOGINGUIDE = 19;

  /**
   * Adding a layout takes a constant here, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in
   * getDataBinder, an entry in InnerLayoutIdLookup and an import. Without the put or the case,
   * getDataBinder returns null for that layout; without the InnerLayoutIdLookup entry, getLayoutId
   * returns 0 for its tag.
   */
  private static final int LAYOUT_ACTIVITY_MAIN = 20;

  private static final int LAYOUT_ACTIVITY_MESSAGE = 21;

  private static final int LAYOUT_ACTIVITY_MYCOLLECT = 22;

  private static final int LAYOUT_ACTIVITY_MYHOMEWORK = 23;

  private static final int LAYOUT_ACTIVITY_MYNOTE = 24;

  private static final int LAYOUT_ACTIVITY_NEWUSERGIFT = 25;

  private static final int LAYOUT_ACTIVITY_NEWUSERLOGIN = 26;

  private static final int LAYOUT_ACTIVITY_NEWERGUIDE = 27;

  private static final int LAYOUT_ACTIVITY_PERSONALDETAIL = 28;

  private static final int LAYOUT_ACTIVITY_PERSONALINFOCOLLECTION = 29;

  /**
   * activity_player (30) and view_player_function (160) are distinct layouts with distinct
   * numbers, tags and binding classes, although both names mention a player.
   */
  private static final int LAYOUT_ACTIVITY_PLAYER = 30;

  private static final int LAYOUT_ACTIVITY_QUESTION = 31;

  private static final int LAYOUT_ACTIVITY_QUESTIONINFO = 32;

  private static final int LAYOUT_ACTIVITY_RANGDETAIL = 33;

  private static final int LAYOUT_ACTIVITY_RANGKINGDETAIL = 34;

  private static final int LAYOUT_ACTIVITY_REGISTERSUCCESS = 35;

  private static final int LAYOUT_ACTIVITY_RELEARNMANAGER = 36;

  private static final int LAYOUT_ACTIVITY_SEARCHRESULT = 37;

  private static final int LAYOUT_ACTIVITY_SEARCHES = 38;

  private static final int LAYOUT_ACTIVITY_SETTING = 39;

  private static final int LAYOUT_ACTIVITY_SETTINGCHANGE = 40;

  private static final int LAYOUT_ACTIVITY_SETTINGDESCCHANGE = 41;

  private static final int LAYOUT_ACTIVITY_SHAREQUESTION = 42;

  private static final int LAYOUT_ACTIVITY_STUDYDETAIL = 43;

  private static final int LAYOUT_ACTIVITY_TALENTTEST = 44;

  private static final int LAYOUT_ACTIVITY_TECENTIM = 45;

  private static final int LAYOUT_ACTIVITY_TEST = 46;

  private static final int LAYOUT_ACTIVITY_TRY = 47;

  private static final int LAYOUT_ACTIVITY_USERINFO = 48;

  private static final int LAYOUT_ACTIVITY_VIDEOFOOTPRINT = 49;

  /**
   * activity_web (50), common_web (54), fragment_web (90) and fragment_work_web (91) are four
   * separate layouts; each number routes to its own case, which checks its own tag.
   */
  private static final int LAYOUT_ACTIVITY_WEB = 50;

  private static final int LAYOUT_ACTIVITY_WORK = 51;

  /**
   * LAYOUT_ACTIVITY_WRITEQQ is 52, the last of the activity_ layouts; numbering continues at 53
   * without a break into the common_, dialog_ and fragment layouts.
   */
  private static final int LAYOUT_ACTIVITY_WRITEQQ = 52;

  private static final int LAYOUT_COMMONDYNAMICOBSERVE = 53;

  private static final int LAYOUT_COMMONWEB = 54;

  private static final int LAYOUT_DIALOGEVALUATION = 55;

  private static final int LAYOUT_DIALOGHOMEADV = 56;

  private static final int LAYOUT_DIALOGMANAGERQRCODE = 57;

  private static final int LAYOUT_FRAGEMNTMYNOTE = 58;

  /**
   * Values must stay unique. Two constants with one value would become two case labels with the
   * same constant, which the Java compiler rejects, so a duplicate here fails the build instead of
   * misrouting a layout at run time.
   */
  private static final int LAYOUT_FRAGMENTCLASS = 59;

  private static final int LAYOUT_FRAGMENTCLASSHOME = 60;

  private static final int LAYOUT_FRAGMENTCLASSNOTE = 61;

  private static final int LAYOUT_FRAGMENTCOLLECTIONCOURSE = 62;

  private static final int LAYOUT_FRAGMENTCOLLECTIONWORK = 63;

  private static final int LAYOUT_FRAGMENTCONSOLIDATIONAFTERCLASS = 64;

  private static final int LAYOUT_FRAGMENTCOURSECATEGORYS = 65;

  private static final int LAYOUT_FRAGMENTCOURSEDETAIL = 66;

  private static final int LAYOUT_FRAGMENTCOURSESANDASSIGNMENTS = 67;

  private static final int LAYOUT_FRAGMENTDYNAMICQUESTION = 68;

  private static final int LAYOUT_FRAGMENTDYNAMICS = 69;

  private static final int LAYOUT_FRAGMENTEMOJ = 70;

  private static final int LAYOUT_FRAGMENTFREECOURSE = 71;

  private static final int LAYOUT_FRAGMENTHEAD = 72;

  private static final int LAYOUT_FRAGMENTHEADSELFCOURSE = 73;

  /**
   * fragment_home (74) and fragment_homeworks (75) are consecutive but unrelated entries; their
   * tags layout/fragment_home_0 and layout/fragment_homeworks_0 never equal each other, so neither
   * case accepts the other's view.
   */
  private static final int LAYOUT_FRAGMENTHOME = 74;

  private static final int LAYOUT_FRAGMENTHOMEWORKS = 75;

  private static final int LAYOUT_FRAGMENTLEADERBOARD = 76;

  private static final int LAYOUT_FRAGMENTLEARNSPACE = 77;

  private static final int LAYOUT_FRAGMENTLEARNINGPROFILE = 78;

  private static final int LAYOUT_FRAGMENTLECTURERRECORDING = 79;

  private static final int LAYOUT_FRAGMENTMASTERRANG = 80;

  private static final int LAYOUT_FRAGMENTMESSAGE = 81;

  private static final int LAYOUT_FRAGMENTMINE = 82;

  /**
   * fragment_mine is 82 and fragment_mine_all_work is 83; each has its own key in both lookup
   * tables, and matching is on whole strings and whole ids, never on a shared prefix.
   */
  private static final int LAYOUT_FRAGMENTMINEALLWORK = 83;

  private static final int LAYOUT_FRAGMENTNOTE = 84;

  private static final int LAYOUT_FRAGMENTNOTECHILD = 85;

  private static final int LAYOUT_FRAGMENTRANGKING = 86;

  private static final int LAYOUT_FRAGMENTRELEASE = 87;

  private static final int LAYOUT_FRAGMENTSELFCLASS = 88;

  private static final int LAYOUT_FRAGMENTSTUDYSPACE = 89;

  private static final int LAYOUT_FRAGMENTWEB = 90;

  private static final int LAYOUT_FRAGMENTWORKWEB = 91;

  /**
   * The frament_ constants 92 to 96 follow the fragment_ ones; their R.layout fields and tag
   * strings are spelled the same way, and a lookup succeeds only on an exact match.
   */
  private static final int LAYOUT_FRAMENTDYNAMICHOMEWORK = 92;

  private static final int LAYOUT_FRAMENTDYNAMICOBSERVE = 93;

  private static final int LAYOUT_FRAMENTDYNAMICRANG = 94;

  private static final int LAYOUT_FRAMENTDYNAMICRECOMMEND = 95;

  private static final int LAYOUT_FRAMENTDYNAMICWORK = 96;

  /**
   * LAYOUT_ITEMANSWERQUESTIONS (97) opens the item_ range, 55 layouts numbered 97 through 151.
   */
  private static final int LAYOUT_ITEMANSWERQUESTIONS = 97;

  private static final int LAYOUT_ITEMARTICLE = 98;

  private static final int LAYOUT_ITEMCACHE = 99;

  private static final int LAYOUT_ITEMCACHECHILDREN = 100;

  private static final int LAYOUT_ITEMCACHEPARENT = 101;

  private static final int LAYOUT_ITEMCATEGORYSELFCOURSE = 102;

  private static final int LAYOUT_ITEMCHANNEL = 103;

  private static final int LAYOUT_ITEMCLASSDAILY = 104;

  private static final int LAYOUT_ITEMCLASSINFORM = 105;

  private static final int LAYOUT_ITEMCLASSTEACHER = 106;

  private static final int LAYOUT_ITEMCLASSMATES = 107;

  private static final int LAYOUT_ITEMCOMMENT = 108;

  private static final int LAYOUT_ITEMCOMMENTREPLY = 109;

  private static final int LAYOUT_ITEMCOUPON = 110;

  private static final int LAYOUT_ITEMCOUPONCOURSE = 111;

  private static final int LAYOUT_ITEMCOURSEHOR = 112;

  private static final int LAYOUT_ITEMDYNAMICWORK = 113;

  private static final int LAYOUT_ITEMEVALUATION = 114;

  private static final int LAYOUT_ITEMEXCELLENTCLASS = 115;

  private static final int LAYOUT_ITEMFAVORITECOURSE = 116;

  private static final int LAYOUT_ITEMFOOTPRINT = 117;

  private static final int LAYOUT_ITEMFREECOURE = 118;

  private static final int LAYOUT_ITEMHEADARTICLE = 119;

  private static final int LAYOUT_ITEMHEADDEVILCLASS = 120;

  private static final int LAYOUT_ITEMHEADNAV = 121;

  private static final int LAYOUT_ITEMHEADSELF = 122;

  private static final int LAYOUT_ITEMHOMEADV = 123;

  private static final int LAYOUT_ITEMHOMEWORKADAPTER = 124;

  private static final int LAYOUT_ITEMLEADERBOARD = 125;

  private static final int LAYOUT_ITEMLECTURERRECORDING = 126;

  /**
   * item_message (127), activity_message (21) and fragment_message (81) are three unrelated
   * entries, each with its own resource id, tag and binding class.
   */
  private static final int LAYOUT_ITEMMESSAGE = 127;

  private static final int LAYOUT_ITEMMINEFANS = 128;

  private static final int LAYOUT_ITEMMINELEARNAREA = 129;

  private static final int LAYOUT_ITEMMYWORK = 130;

  private static final int LAYOUT_ITEMNEWUSERLOGIN = 131;

  private static final int LAYOUT_ITEMNOTE = 132;

  private static final int LAYOUT_ITEMOTHERLEARNAREA = 133;

  private static final int LAYOUT_ITEMPHOTO = 134;

  /**
   * item_question (135), item_question_album (136), item_question_answer (137) and
   * item_question_info (138) share a name prefix, but lookups match complete resource ids and
   * complete tags.
   */
  private static final int LAYOUT_ITEMQUESTION = 135;

  private static final int LAYOUT_ITEMQUESTIONALBUM = 136;

  private static final int LAYOUT_ITEMQUESTIONANSWER = 137;

  private static final int LAYOUT_ITEMQUESTIONINFO = 138;

  private static final int LAYOUT_ITEMRANGDETAIL = 139;

  private static final int LAYOUT_ITEMRANGGROUPDETAIL = 140;

  private static final int LAYOUT_ITEMRANGTITLE = 141;

  private static final int LAYOUT_ITEMRECYCLERLIST = 142;

  private static final int LAYOUT_ITEMREPLY = 143;

  private static final int LAYOUT_ITEMSEARCHCOURSE = 144;

  private static final int LAYOUT_ITEMSECTIONCOMMENT = 145;

  private static final int LAYOUT_ITEMSELFCOURSE = 146;

  private static final int LAYOUT_ITEMSHAREWORK = 147;

  private static final int LAYOUT_ITEMSTUDYFUNCTION = 148;

  private static final int LAYOUT_ITEMTODAYAGENDA = 149;

  private static final int LAYOUT_ITEMVIDEOSECTION = 150;

  private static final int LAYOUT_ITEMWORK = 151;

  /**
   * LAYOUT_LOADFOOTER is 152: the put maps R.layout.load_footer to 152, and the case for 152
   * accepts only the tag layout/load_footer_0.
   */
  private static final int LAYOUT_LOADFOOTER = 152;

  /**
   * The five qvk_ constants take 153 to 157 and follow the same one-put, one-case rule as every
   * other layout.
   */
  private static final int LAYOUT_QVKACTIVITYFORGETPWD = 153;

  private static final int LAYOUT_QVKACTIVITYLAUNCHER = 154;

  private static final int LAYOUT_QVKACTIVITYLOGIN = 155;

  private static final int LAYOUT_QVKACTIVITYMAIN = 156;

  private static final int LAYOUT_QVKACTIVITYREGISTER = 157;

  private static final int LAYOUT_REFRESHHEADER = 158;

  private static final int LAYOUT_SHAREBOARD = 159;

  private static final int LAYOUT_VIEWPLAYERFUNCTION = 160;

  private static final int LAYOUT_VIEWPOLYVCONTROL = 161;

  /**
   * The window_ layouts take the last ten numbers, 162 through 171.
   */
  private static final int LAYOUT_WINDOWBOTTOM = 162;

  private static final int LAYOUT_WINDOWCOMMENTINPUT = 163;

  private static final int LAYOUT_WINDOWDAMUKUINPUT = 164;

  private static final int LAYOUT_WINDOWDYNAMICCOMMIT = 165;

  private static final int LAYOUT_WINDOWEDITNOTE = 166;

  private static final int LAYOUT_WINDOWINFORM = 167;

  private static final int LAYOUT_WINDOWOPENCLASS = 168;

  private static final int LAYOUT_WINDOWSHARE = 169;

  private static final int LAYOUT_WINDOWSIGNATURE = 170;

  /**
   * 171 is both the highest local number and the count of layouts, which is why
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys are both created with 171 as their
   * initial capacity.
   */
  private static final int LAYOUT_WINDOWUSEINFO = 171;

  /**
   * Translates R.layout resource ids into the local numbers above. An initial capacity of 171 fits
   * every put in the static block, so the backing arrays need not grow while it is filled.
   * SparseIntArray keeps its keys sorted and get uses binary search, so the order of the puts has
   * no effect on results.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(171);

  static {
    // Keys come from R.layout, so they are whatever resource ints the build assigns; only the
    // right-hand constants are fixed by this class, and get on any id never put here yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_login, LAYOUT_ACTIVITY_ACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_manager, LAYOUT_ACTIVITY_ACCOUNTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_exclusive_teacher, LAYOUT_ACTIVITY_ADDEXCLUSIVETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_big_img, LAYOUT_ACTIVITY_BIGIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cache_manager, LAYOUT_ACTIVITY_CACHEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cache_period, LAYOUT_ACTIVITY_CACHEPERIOD);
    // activity_class_inform (7) and activity_class_inform_history (8) are different resources with
    // different ids, so each needs its own put even though one name extends the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_inform, LAYOUT_ACTIVITY_CLASSINFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_inform_history, LAYOUT_ACTIVITY_CLASSINFORMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITY_COMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_detail, LAYOUT_ACTIVITY_COMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_devil, LAYOUT_ACTIVITY_DEVIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explain_preview, LAYOUT_ACTIVITY_EXPLAINPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explain_video, LAYOUT_ACTIVITY_EXPLAINVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_class, LAYOUT_ACTIVITY_FREECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_his_fans, LAYOUT_ACTIVITY_HISFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im, LAYOUT_ACTIVITY_IM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_play, LAYOUT_ACTIVITY_LOCALPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITY_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_guide, LAYOUT_ACTIVITY_LOGINGUIDE);
    // Trace: getDataBinder(component, view, R.layout.activity_main) reads 20 from this entry, and
    // case 20 then requires the view's tag to equal layout/activity_main_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITY_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITY_MESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collect, LAYOUT_ACTIVITY_MYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_homework, LAYOUT_ACTIVITY_MYHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_note, LAYOUT_ACTIVITY_MYNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_user_gift, LAYOUT_ACTIVITY_NEWUSERGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_user_login, LAYOUT_ACTIVITY_NEWUSERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newer_guide, LAYOUT_ACTIVITY_NEWERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_detail, LAYOUT_ACTIVITY_PERSONALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info_collection, LAYOUT_ACTIVITY_PERSONALINFOCOLLECTION);
    // R.layout.activity_player yields 30 here; a stale or mistyped right-hand constant would send
    // the id into another case, whose tag test would then throw IllegalArgumentException for a
    // correctly inflated view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITY_PLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITY_QUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_info, LAYOUT_ACTIVITY_QUESTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rang_detail, LAYOUT_ACTIVITY_RANGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rang_king_detail, LAYOUT_ACTIVITY_RANGKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_success, LAYOUT_ACTIVITY_REGISTERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_relearn_manager, LAYOUT_ACTIVITY_RELEARNMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITY_SEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searches, LAYOUT_ACTIVITY_SEARCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITY_SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_change, LAYOUT_ACTIVITY_SETTINGCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_desc_change, LAYOUT_ACTIVITY_SETTINGDESCCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_question, LAYOUT_ACTIVITY_SHAREQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_detail, LAYOUT_ACTIVITY_STUDYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_talent_test, LAYOUT_ACTIVITY_TALENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tecent_im, LAYOUT_ACTIVITY_TECENTIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITY_TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_try, LAYOUT_ACTIVITY_TRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITY_USERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_foot_print, LAYOUT_ACTIVITY_VIDEOFOOTPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITY_WEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work, LAYOUT_ACTIVITY_WORK);
    // Last activity entry; the following puts cover the common_, dialog_ and fragment layouts in
    // the same order as their constants, though order only affects readability.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_qq, LAYOUT_ACTIVITY_WRITEQQ);
    // common_dynamic_observe (53) and frament_dynamic_observe (93) are distinct layouts with
    // distinct ids and binding classes, so each needs its own put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dynamic_observe, LAYOUT_COMMONDYNAMICOBSERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_web, LAYOUT_COMMONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_evaluation, LAYOUT_DIALOGEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_adv, LAYOUT_DIALOGHOMEADV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manager_qr_code, LAYOUT_DIALOGMANAGERQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragemnt_my_note, LAYOUT_FRAGEMNTMYNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class, LAYOUT_FRAGMENTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_home, LAYOUT_FRAGMENTCLASSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_note, LAYOUT_FRAGMENTCLASSNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_course, LAYOUT_FRAGMENTCOLLECTIONCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_work, LAYOUT_FRAGMENTCOLLECTIONWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consolidation_after_class, LAYOUT_FRAGMENTCONSOLIDATIONAFTERCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_categorys, LAYOUT_FRAGMENTCOURSECATEGORYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_detail, LAYOUT_FRAGMENTCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_courses_and_assignments, LAYOUT_FRAGMENTCOURSESANDASSIGNMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_question, LAYOUT_FRAGMENTDYNAMICQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamics, LAYOUT_FRAGMENTDYNAMICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emoj, LAYOUT_FRAGMENTEMOJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_course, LAYOUT_FRAGMENTFREECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_head, LAYOUT_FRAGMENTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_head_self_course, LAYOUT_FRAGMENTHEADSELFCOURSE);
    // R.layout.fragment_home maps to 74. An id for a layout absent from this block, such as one
    // handled by a mapper from collectDependencies, maps to 0, and getDataBinder returns null for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homeworks, LAYOUT_FRAGMENTHOMEWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leaderboard, LAYOUT_FRAGMENTLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn_space, LAYOUT_FRAGMENTLEARNSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learning_profile, LAYOUT_FRAGMENTLEARNINGPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lecturer_recording, LAYOUT_FRAGMENTLECTURERRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_master_rang, LAYOUT_FRAGMENTMASTERRANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    // fragment_mine maps to 82 and, on the next line, fragment_mine_all_work to 83; both
    // right-hand values are distinct, as the switch requires.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_all_work, LAYOUT_FRAGMENTMINEALLWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note, LAYOUT_FRAGMENTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note_child, LAYOUT_FRAGMENTNOTECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rang_king, LAYOUT_FRAGMENTRANGKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_release, LAYOUT_FRAGMENTRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_class, LAYOUT_FRAGMENTSELFCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_space, LAYOUT_FRAGMENTSTUDYSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_web, LAYOUT_FRAGMENTWORKWEB);
    // The frament_ layouts are registered 92 through 96, one put per constant, like every other
    // group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_dynamic_homework, LAYOUT_FRAMENTDYNAMICHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_dynamic_observe, LAYOUT_FRAMENTDYNAMICOBSERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_dynamic_rang, LAYOUT_FRAMENTDYNAMICRANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_dynamic_recommend, LAYOUT_FRAMENTDYNAMICRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_dynamic_work, LAYOUT_FRAMENTDYNAMICWORK);
    // From here the item_ layouts are registered, 97 through 151.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_questions, LAYOUT_ITEMANSWERQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cache, LAYOUT_ITEMCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cache_children, LAYOUT_ITEMCACHECHILDREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cache_parent, LAYOUT_ITEMCACHEPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_self_course, LAYOUT_ITEMCATEGORYSELFCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel, LAYOUT_ITEMCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_daily, LAYOUT_ITEMCLASSDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_inform, LAYOUT_ITEMCLASSINFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_teacher, LAYOUT_ITEMCLASSTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classmates, LAYOUT_ITEMCLASSMATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_reply, LAYOUT_ITEMCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_course, LAYOUT_ITEMCOUPONCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_hor, LAYOUT_ITEMCOURSEHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_work, LAYOUT_ITEMDYNAMICWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_evaluation, LAYOUT_ITEMEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_excellent_class, LAYOUT_ITEMEXCELLENTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_course, LAYOUT_ITEMFAVORITECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footprint, LAYOUT_ITEMFOOTPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_coure, LAYOUT_ITEMFREECOURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head_article, LAYOUT_ITEMHEADARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head_devil_class, LAYOUT_ITEMHEADDEVILCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head_nav, LAYOUT_ITEMHEADNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head_self, LAYOUT_ITEMHEADSELF);
    // item_home_adv (123) and dialog_home_adv (56) are separate entries. If their right-hand
    // constants were swapped, the tag check in the case reached would reject the view with
    // IllegalArgumentException before any binding is constructed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_adv, LAYOUT_ITEMHOMEADV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homework_adapter, LAYOUT_ITEMHOMEWORKADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leaderboard, LAYOUT_ITEMLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lecturer_recording, LAYOUT_ITEMLECTURERRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_fans, LAYOUT_ITEMMINEFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_learn_area, LAYOUT_ITEMMINELEARNAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_work, LAYOUT_ITEMMYWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_user_login, LAYOUT_ITEMNEWUSERLOGIN);
    // item_note (132) is unrelated to fragment_note (84) and activity_my_note (24); only the put
    // whose key equals the incoming resource id decides the case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note, LAYOUT_ITEMNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_learn_area, LAYOUT_ITEMOTHERLEARNAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question, LAYOUT_ITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_album, LAYOUT_ITEMQUESTIONALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_answer, LAYOUT_ITEMQUESTIONANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_info, LAYOUT_ITEMQUESTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rang_detail, LAYOUT_ITEMRANGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rang_group_detail, LAYOUT_ITEMRANGGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rang_title, LAYOUT_ITEMRANGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerlist, LAYOUT_ITEMRECYCLERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply, LAYOUT_ITEMREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_course, LAYOUT_ITEMSEARCHCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_comment, LAYOUT_ITEMSECTIONCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_course, LAYOUT_ITEMSELFCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_work, LAYOUT_ITEMSHAREWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_function, LAYOUT_ITEMSTUDYFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_today_agenda, LAYOUT_ITEMTODAYAGENDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_section, LAYOUT_ITEMVIDEOSECTION);
    // item_work (151) ends the item_ range; item_my_work (130) and item_dynamic_work (113) are
    // separate entries with their own numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work, LAYOUT_ITEMWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_footer, LAYOUT_LOADFOOTER);
    // The five qvk_ entries (153 to 157) map like the rest; their tags in the switch also carry
    // the qvk_ prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qvk_activity_forgetpwd, LAYOUT_QVKACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qvk_activity_launcher, LAYOUT_QVKACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qvk_activity_login, LAYOUT_QVKACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qvk_activity_main, LAYOUT_QVKACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qvk_activity_register, LAYOUT_QVKACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refresh_header, LAYOUT_REFRESHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_board, LAYOUT_SHAREBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_function, LAYOUT_VIEWPLAYERFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_polyv_control, LAYOUT_VIEWPOLYVCONTROL);
    // The window_ layouts are registered 162 through 171, the last block of puts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_bottom, LAYOUT_WINDOWBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_comment_input, LAYOUT_WINDOWCOMMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_damuku_input, LAYOUT_WINDOWDAMUKUINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_dynamic_commit, LAYOUT_WINDOWDYNAMICCOMMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_edit_note, LAYOUT_WINDOWEDITNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_inform, LAYOUT_WINDOWINFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_open_class, LAYOUT_WINDOWOPENCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_share, LAYOUT_WINDOWSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_signature, LAYOUT_WINDOWSIGNATURE);
    // Final put, 171 entries in all. A layout added to the switch but not here never reaches its
    // case, because get returns 0 and getDataBinder returns null before the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_use_info, LAYOUT_WINDOWUSEINFO);
  }

  /**
   * Builds the binding for one inflated layout root. The resource id becomes a local number, the
   * tag is checked for null, and then a switch case compares the tag with the single expected
   * string and calls the matching constructor. Unknown ids return null; a known id with a null tag
   * throws RuntimeException, and a known id with any other tag throws IllegalArgumentException
   * naming the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id never put, which is why no local number is 0; negative
    // results never occur, since every stored value lies between 1 and 171.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids this class registered pass. For any other id the tag check is skipped and the
    // method falls through to the null return, so an unknown id never throws here, even for an
    // untagged view.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for the null check and for the string comparison in the
      // chosen case; it is typed Object because View.getTag can hold any object.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with RuntimeException before any
      // binding class is touched; each case relies on the tag to confirm the layout, so nothing
      // could be confirmed without it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag that is not a String simply fails
      // the comparison instead of throwing ClassCastException, and the case then throws
      // IllegalArgumentException. Every case ends in return or throw, so control never falls into
      // the next case.
      switch(localizedLayoutId) {
        // Case 1: a root inflated from activity_account_login carries exactly
        // layout/activity_account_login_0; only that string passes, and the binding is built from
        // the component and view unchanged.
        case  LAYOUT_ACTIVITY_ACCOUNTLOGIN: {
          if ("layout/activity_account_login_0".equals(tag)) {
            // A new binding object is constructed on every call; nothing in this method caches it,
            // so two calls with the same view construct two bindings.
            return new ActivityAccountLoginBindingImpl(component, view);
          }
          // Reached when the id matched but the tag did not, for instance a view tagged for
          // another layout; the message includes the tag's string form so the mismatch shows up in
          // the exception.
          throw new IllegalArgumentException("The tag for activity_account_login is invalid. Received: " + tag);
        }
        // Case 2 has the same shape as every case: one equals test, one constructor call, one
        // throw.
        case  LAYOUT_ACTIVITY_ACCOUNTMANAGER: {
          if ("layout/activity_account_manager_0".equals(tag)) {
            return new ActivityAccountManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_manager is invalid. Received: " + tag);
        }
        // Local number 3 comes only from the put for R.layout.activity_add_exclusive_teacher, so
        // this branch runs only for that resource id.
        case  LAYOUT_ACTIVITY_ADDEXCLUSIVETEACHER: {
          if ("layout/activity_add_exclusive_teacher_0".equals(tag)) {
            return new ActivityAddExclusiveTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_exclusive_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_BIGIMG: {
          if ("layout/activity_big_img_0".equals(tag)) {
            return new ActivityBigImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_big_img is invalid. Received: " + tag);
        }
        // activity_cache_manager (5) and activity_cache_period (6) sit next to each other; a view
        // inflated from one but passed with the other's id lands in the wrong case and is rejected
        // by this tag test.
        case  LAYOUT_ACTIVITY_CACHEMANAGER: {
          if ("layout/activity_cache_manager_0".equals(tag)) {
            return new ActivityCacheManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cache_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_CACHEPERIOD: {
          if ("layout/activity_cache_period_0".equals(tag)) {
            return new ActivityCachePeriodBindingImpl(component, view);
          }
          // Example: the id for activity_cache_period with a view tagged
          // layout/activity_cache_manager_0 arrives here and throws, rather than constructing
          // ActivityCachePeriodBindingImpl over the wrong view tree.
          throw new IllegalArgumentException("The tag for activity_cache_period is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_CLASSINFORM: {
          if ("layout/activity_class_inform_0".equals(tag)) {
            return new ActivityClassInformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_inform is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_CLASSINFORMHISTORY: {
          // The tag of case 7, layout/activity_class_inform_0, does not equal this string, so a
          // case-7 view sent with this id throws below.
          if ("layout/activity_class_inform_history_0".equals(tag)) {
            return new ActivityClassInformHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_inform_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_COMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new ActivityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        // Case 10 round-trips with InnerLayoutIdLookup: getLayoutId on
        // layout/activity_comment_detail_0 returns R.layout.activity_comment_detail, which
        // INTERNAL_LAYOUT_ID_LOOKUP turns into 10, landing back here, where the same tag is
        // accepted.
        case  LAYOUT_ACTIVITY_COMMENTDETAIL: {
          if ("layout/activity_comment_detail_0".equals(tag)) {
            return new ActivityCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_DEVIL: {
          if ("layout/activity_devil_0".equals(tag)) {
            return new ActivityDevilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devil is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_EXPLAINPREVIEW: {
          if ("layout/activity_explain_preview_0".equals(tag)) {
            return new ActivityExplainPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_explain_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_EXPLAINVIDEO: {
          if ("layout/activity_explain_video_0".equals(tag)) {
            // component is never read by this method itself; it is forwarded untouched to the
            // constructor, as in every case.
            return new ActivityExplainVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_explain_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_FREECLASS: {
          if ("layout/activity_free_class_0".equals(tag)) {
            return new ActivityFreeClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_HISFANS: {
          if ("layout/activity_his_fans_0".equals(tag)) {
            return new ActivityHisFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_his_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_IM: {
          if ("layout/activity_im_0".equals(tag)) {
            return new ActivityImBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_im is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_LOCALPLAY: {
          if ("layout/activity_local_play_0".equals(tag)) {
            return new ActivityLocalPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_play is invalid. Received: " + tag);
        }
        // activity_login (18) and qvk_activity_login (155) are separate layouts with different
        // tags, so each binding class is reachable only through its own resource id.
        case  LAYOUT_ACTIVITY_LOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_LOGINGUIDE: {
          if ("layout/activity_login_guide_0".equals(tag)) {
            return new ActivityLoginGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_guide is invalid. Received: " + tag);
        }
        // The id for activity_main resolves to 20 here; as in every case, a mismatched tag throws
        // rather than returning null, so a wrong view is kept apart from an unknown layout.
        case  LAYOUT_ACTIVITY_MAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MYCOLLECT: {
          if ("layout/activity_my_collect_0".equals(tag)) {
            // Each case builds a distinct class; the declared return type ViewDataBinding is the
            // supertype they all share, so callers see only that type.
            return new ActivityMyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MYHOMEWORK: {
          if ("layout/activity_my_homework_0".equals(tag)) {
            return new ActivityMyHomeworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_homework is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MYNOTE: {
          if ("layout/activity_my_note_0".equals(tag)) {
            return new ActivityMyNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_NEWUSERGIFT: {
          if ("layout/activity_new_user_gift_0".equals(tag)) {
            return new ActivityNewUserGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_user_gift is invalid. Received: " + tag);
        }
        // activity_new_user_login (26) and item_new_user_login (131) are separate layouts; each
        // case accepts only its own tag.
        case  LAYOUT_ACTIVITY_NEWUSERLOGIN: {
          if ("layout/activity_new_user_login_0".equals(tag)) {
            return new ActivityNewUserLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_user_login is invalid. Received: " + tag);
        }
        // activity_newer_guide (27) and activity_new_user_gift (25) are unrelated entries despite
        // the similar names.
        case  LAYOUT_ACTIVITY_NEWERGUIDE: {
          if ("layout/activity_newer_guide_0".equals(tag)) {
            return new ActivityNewerGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_newer_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_PERSONALDETAIL: {
          if ("layout/activity_personal_detail_0".equals(tag)) {
            return new ActivityPersonalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_PERSONALINFOCOLLECTION: {
          if ("layout/activity_personal_info_collection_0".equals(tag)) {
            return new ActivityPersonalInfoCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_PLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        // activity_question (31) and activity_question_info (32) are adjacent cases with different
        // tags, so swapping their ids at a call site throws here instead of building the other
        // class.
        case  LAYOUT_ACTIVITY_QUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_QUESTIONINFO: {
          if ("layout/activity_question_info_0".equals(tag)) {
            return new ActivityQuestionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_RANGDETAIL: {
          if ("layout/activity_rang_detail_0".equals(tag)) {
            return new ActivityRangDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rang_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_RANGKINGDETAIL: {
          if ("layout/activity_rang_king_detail_0".equals(tag)) {
            return new ActivityRangKingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rang_king_detail is invalid. Received: " + tag);
        }
        // A tag string that differs in any character, including a different trailing number, fails
        // this equals test and leads to the throw two lines down.
        case  LAYOUT_ACTIVITY_REGISTERSUCCESS: {
          if ("layout/activity_register_success_0".equals(tag)) {
            return new ActivityRegisterSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_RELEARNMANAGER: {
          if ("layout/activity_relearn_manager_0".equals(tag)) {
            return new ActivityRelearnManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_relearn_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SEARCHES: {
          if ("layout/activity_searches_0".equals(tag)) {
            return new ActivitySearchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_searches is invalid. Received: " + tag);
        }
        // activity_setting, activity_setting_change and activity_setting_desc_change are 39, 40
        // and 41; each of the three cases accepts only its own tag.
        case  LAYOUT_ACTIVITY_SETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SETTINGCHANGE: {
          if ("layout/activity_setting_change_0".equals(tag)) {
            return new ActivitySettingChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SETTINGDESCCHANGE: {
          if ("layout/activity_setting_desc_change_0".equals(tag)) {
            return new ActivitySettingDescChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_desc_change is invalid. Received: " + tag);
        }
        // activity_share_question (42) and item_share_work (147) are distinct entries with
        // distinct binding classes.
        case  LAYOUT_ACTIVITY_SHAREQUESTION: {
          if ("layout/activity_share_question_0".equals(tag)) {
            return new ActivityShareQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_STUDYDETAIL: {
          if ("layout/activity_study_detail_0".equals(tag)) {
            return new ActivityStudyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_TALENTTEST: {
          if ("layout/activity_talent_test_0".equals(tag)) {
            return new ActivityTalentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_talent_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_TECENTIM: {
          if ("layout/activity_tecent_im_0".equals(tag)) {
            return new ActivityTecentImBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tecent_im is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_TEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_TRY: {
          if ("layout/activity_try_0".equals(tag)) {
            return new ActivityTryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_try is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_USERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_VIDEOFOOTPRINT: {
          if ("layout/activity_video_foot_print_0".equals(tag)) {
            return new ActivityVideoFootPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_foot_print is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_web gives 50 from the lookup; the tag layout/activity_web_0
        // passes, and ActivityWebBindingImpl is returned. The tag layout/common_web_0 would throw
        // here, even though that layout has its own case at 54.
        case  LAYOUT_ACTIVITY_WEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WORK: {
          if ("layout/activity_work_0".equals(tag)) {
            return new ActivityWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work is invalid. Received: " + tag);
        }
        // Last activity case; the remaining cases follow the same numeric order as the constants.
        case  LAYOUT_ACTIVITY_WRITEQQ: {
          if ("layout/activity_write_qq_0".equals(tag)) {
            return new ActivityWriteQqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_qq is invalid. Received: " + tag);
        }
        // common_dynamic_observe (53) and frament_dynamic_observe (93) have separate cases;
        // neither accepts the other's tag.
        case  LAYOUT_COMMONDYNAMICOBSERVE: {
          if ("layout/common_dynamic_observe_0".equals(tag)) {
            return new CommonDynamicObserveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dynamic_observe is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONWEB: {
          if ("layout/common_web_0".equals(tag)) {
            return new CommonWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_web is invalid. Received: " + tag);
        }
        // The dialog_ cases 55 to 57 follow the same rule: the id selects the case, and the tag
        // confirms it or throws.
        case  LAYOUT_DIALOGEVALUATION: {
          if ("layout/dialog_evaluation_0".equals(tag)) {
            return new DialogEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMEADV: {
          if ("layout/dialog_home_adv_0".equals(tag)) {
            return new DialogHomeAdvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_adv is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMANAGERQRCODE: {
          if ("layout/dialog_manager_qr_code_0".equals(tag)) {
            return new DialogManagerQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_manager_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGEMNTMYNOTE: {
          if ("layout/fragemnt_my_note_0".equals(tag)) {
            return new FragemntMyNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragemnt_my_note is invalid. Received: " + tag);
        }
        // fragment_class (59), fragment_class_home (60) and fragment_class_note (61) are three
        // separate cases; only an exact tag match returns a binding.
        case  LAYOUT_FRAGMENTCLASS: {
          if ("layout/fragment_class_0".equals(tag)) {
            return new FragmentClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSHOME: {
          if ("layout/fragment_class_home_0".equals(tag)) {
            return new FragmentClassHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSNOTE: {
          if ("layout/fragment_class_note_0".equals(tag)) {
            return new FragmentClassNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_note is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTIONCOURSE: {
          if ("layout/fragment_collection_course_0".equals(tag)) {
            return new FragmentCollectionCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTIONWORK: {
          if ("layout/fragment_collection_work_0".equals(tag)) {
            return new FragmentCollectionWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection_work is invalid. Received: " + tag);
        }
        // The number 64 reaches this case only through the put for
        // R.layout.fragment_consolidation_after_class.
        case  LAYOUT_FRAGMENTCONSOLIDATIONAFTERCLASS: {
          if ("layout/fragment_consolidation_after_class_0".equals(tag)) {
            return new FragmentConsolidationAfterClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consolidation_after_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSECATEGORYS: {
          if ("layout/fragment_course_categorys_0".equals(tag)) {
            return new FragmentCourseCategorysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_categorys is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEDETAIL: {
          if ("layout/fragment_course_detail_0".equals(tag)) {
            return new FragmentCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSESANDASSIGNMENTS: {
          if ("layout/fragment_courses_and_assignments_0".equals(tag)) {
            return new FragmentCoursesAndAssignmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_courses_and_assignments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICQUESTION: {
          if ("layout/fragment_dynamic_question_0".equals(tag)) {
            return new FragmentDynamicQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_question is invalid. Received: " + tag);
        }
        // fragment_dynamics (69) and fragment_dynamic_question (68) differ by a few characters of
        // name but are distinct cases with distinct tags.
        case  LAYOUT_FRAGMENTDYNAMICS: {
          if ("layout/fragment_dynamics_0".equals(tag)) {
            return new FragmentDynamicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMOJ: {
          if ("layout/fragment_emoj_0".equals(tag)) {
            return new FragmentEmojBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emoj is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREECOURSE: {
          if ("layout/fragment_free_course_0".equals(tag)) {
            return new FragmentFreeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEAD: {
          if ("layout/fragment_head_0".equals(tag)) {
            return new FragmentHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADSELFCOURSE: {
          if ("layout/fragment_head_self_course_0".equals(tag)) {
            return new FragmentHeadSelfCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_self_course is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_home gives 74, and the tag layout/fragment_home_0 builds
        // FragmentHomeBindingImpl; a view tagged layout/fragment_homeworks_0 passed with this id
        // throws instead.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEWORKS: {
          if ("layout/fragment_homeworks_0".equals(tag)) {
            return new FragmentHomeworksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homeworks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEADERBOARD: {
          if ("layout/fragment_leaderboard_0".equals(tag)) {
            return new FragmentLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leaderboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNSPACE: {
          if ("layout/fragment_learn_space_0".equals(tag)) {
            return new FragmentLearnSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learn_space is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNINGPROFILE: {
          if ("layout/fragment_learning_profile_0".equals(tag)) {
            return new FragmentLearningProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learning_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLECTURERRECORDING: {
          if ("layout/fragment_lecturer_recording_0".equals(tag)) {
            return new FragmentLecturerRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lecturer_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMASTERRANG: {
          if ("layout/fragment_master_rang_0".equals(tag)) {
            return new FragmentMasterRangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_master_rang is invalid. Received: " + tag);
        }
        // fragment_message (81) is unrelated to activity_message (21) and item_message (127); each
        // has its own case and tag.
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        // Cases 82 and 83 are adjacent; a fragment_mine_all_work view passed with the
        // fragment_mine id fails the equals test and throws.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEALLWORK: {
          if ("layout/fragment_mine_all_work_0".equals(tag)) {
            return new FragmentMineAllWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_all_work is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTE: {
          if ("layout/fragment_note_0".equals(tag)) {
            return new FragmentNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_note is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTECHILD: {
          if ("layout/fragment_note_child_0".equals(tag)) {
            return new FragmentNoteChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_note_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANGKING: {
          if ("layout/fragment_rang_king_0".equals(tag)) {
            return new FragmentRangKingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rang_king is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRELEASE: {
          if ("layout/fragment_release_0".equals(tag)) {
            return new FragmentReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_release is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFCLASS: {
          if ("layout/fragment_self_class_0".equals(tag)) {
            return new FragmentSelfClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDYSPACE: {
          if ("layout/fragment_study_space_0".equals(tag)) {
            return new FragmentStudySpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_space is invalid. Received: " + tag);
        }
        // fragment_web (90) and fragment_work_web (91) are separate layouts; only the exact tag
        // for 90 passes here.
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKWEB: {
          if ("layout/fragment_work_web_0".equals(tag)) {
            return new FragmentWorkWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_web is invalid. Received: " + tag);
        }
        // The frament_ cases 92 to 96 use tags spelled like their layout names, and comparison is
        // exact.
        case  LAYOUT_FRAMENTDYNAMICHOMEWORK: {
          if ("layout/frament_dynamic_homework_0".equals(tag)) {
            return new FramentDynamicHomeworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_dynamic_homework is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTDYNAMICOBSERVE: {
          if ("layout/frament_dynamic_observe_0".equals(tag)) {
            return new FramentDynamicObserveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_dynamic_observe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTDYNAMICRANG: {
          if ("layout/frament_dynamic_rang_0".equals(tag)) {
            return new FramentDynamicRangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_dynamic_rang is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTDYNAMICRECOMMEND: {
          if ("layout/frament_dynamic_recommend_0".equals(tag)) {
            return new FramentDynamicRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_dynamic_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTDYNAMICWORK: {
          if ("layout/frament_dynamic_work_0".equals(tag)) {
            return new FramentDynamicWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_dynamic_work is invalid. Received: " + tag);
        }
        // Case 97 opens the item_ cases, which run through 151.
        case  LAYOUT_ITEMANSWERQUESTIONS: {
          if ("layout/item_answer_questions_0".equals(tag)) {
            return new ItemAnswerQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLE: {
          if ("layout/item_article_0".equals(tag)) {
            return new ItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        // item_cache (99), item_cache_children (100) and item_cache_parent (101) are three
        // distinct layouts with three distinct tags and binding classes.
        case  LAYOUT_ITEMCACHE: {
          if ("layout/item_cache_0".equals(tag)) {
            return new ItemCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCACHECHILDREN: {
          if ("layout/item_cache_children_0".equals(tag)) {
            return new ItemCacheChildrenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cache_children is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCACHEPARENT: {
          if ("layout/item_cache_parent_0".equals(tag)) {
            return new ItemCacheParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cache_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYSELFCOURSE: {
          if ("layout/item_category_self_course_0".equals(tag)) {
            return new ItemCategorySelfCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_self_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNEL: {
          if ("layout/item_channel_0".equals(tag)) {
            return new ItemChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSDAILY: {
          if ("layout/item_class_daily_0".equals(tag)) {
            return new ItemClassDailyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_daily is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSINFORM: {
          if ("layout/item_class_inform_0".equals(tag)) {
            return new ItemClassInformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_inform is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSTEACHER: {
          if ("layout/item_class_teacher_0".equals(tag)) {
            return new ItemClassTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSMATES: {
          if ("layout/item_classmates_0".equals(tag)) {
            return new ItemClassmatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classmates is invalid. Received: " + tag);
        }
        // item_comment (108), item_comment_reply (109) and activity_comment (9) are separate
        // cases; a reply row sent with the comment id throws here.
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTREPLY: {
          if ("layout/item_comment_reply_0".equals(tag)) {
            return new ItemCommentReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_reply is invalid. Received: " + tag);
        }
        // item_coupon (110) and item_coupon_course (111) are adjacent but separate; the tag
        // decides which one a view really came from.
        case  LAYOUT_ITEMCOUPON: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONCOURSE: {
          if ("layout/item_coupon_course_0".equals(tag)) {
            return new ItemCouponCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEHOR: {
          if ("layout/item_course_hor_0".equals(tag)) {
            return new ItemCourseHorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_hor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICWORK: {
          if ("layout/item_dynamic_work_0".equals(tag)) {
            return new ItemDynamicWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVALUATION: {
          if ("layout/item_evaluation_0".equals(tag)) {
            return new ItemEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCELLENTCLASS: {
          if ("layout/item_excellent_class_0".equals(tag)) {
            return new ItemExcellentClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_excellent_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVORITECOURSE: {
          if ("layout/item_favorite_course_0".equals(tag)) {
            return new ItemFavoriteCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTPRINT: {
          if ("layout/item_footprint_0".equals(tag)) {
            return new ItemFootprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footprint is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREECOURE: {
          if ("layout/item_free_coure_0".equals(tag)) {
            return new ItemFreeCoureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_coure is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADARTICLE: {
          if ("layout/item_head_article_0".equals(tag)) {
            return new ItemHeadArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_head_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADDEVILCLASS: {
          if ("layout/item_head_devil_class_0".equals(tag)) {
            return new ItemHeadDevilClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_head_devil_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADNAV: {
          if ("layout/item_head_nav_0".equals(tag)) {
            return new ItemHeadNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_head_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADSELF: {
          if ("layout/item_head_self_0".equals(tag)) {
            return new ItemHeadSelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_head_self is invalid. Received: " + tag);
        }
        // item_home_adv (123) and dialog_home_adv (56) each have their own case; only the tag
        // layout/item_home_adv_0 passes here.
        case  LAYOUT_ITEMHOMEADV: {
          if ("layout/item_home_adv_0".equals(tag)) {
            return new ItemHomeAdvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_adv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEWORKADAPTER: {
          if ("layout/item_homework_adapter_0".equals(tag)) {
            return new ItemHomeworkAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homework_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEADERBOARD: {
          if ("layout/item_leaderboard_0".equals(tag)) {
            return new ItemLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leaderboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLECTURERRECORDING: {
          if ("layout/item_lecturer_recording_0".equals(tag)) {
            return new ItemLecturerRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lecturer_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEFANS: {
          if ("layout/item_mine_fans_0".equals(tag)) {
            return new ItemMineFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINELEARNAREA: {
          if ("layout/item_mine_learn_area_0".equals(tag)) {
            return new ItemMineLearnAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_learn_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYWORK: {
          if ("layout/item_my_work_0".equals(tag)) {
            return new ItemMyWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWUSERLOGIN: {
          if ("layout/item_new_user_login_0".equals(tag)) {
            return new ItemNewUserLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_user_login is invalid. Received: " + tag);
        }
        // item_note (132) is separate from fragment_note (84), fragment_note_child (85) and
        // fragment_class_note (61).
        case  LAYOUT_ITEMNOTE: {
          if ("layout/item_note_0".equals(tag)) {
            return new ItemNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTHERLEARNAREA: {
          if ("layout/item_other_learn_area_0".equals(tag)) {
            return new ItemOtherLearnAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_other_learn_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTO: {
          if ("layout/item_photo_0".equals(tag)) {
            return new ItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        // Case 135 starts the four item_question cases, 135 to 138, each checking its own full
        // tag.
        case  LAYOUT_ITEMQUESTION: {
          if ("layout/item_question_0".equals(tag)) {
            return new ItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONALBUM: {
          if ("layout/item_question_album_0".equals(tag)) {
            return new ItemQuestionAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONANSWER: {
          if ("layout/item_question_answer_0".equals(tag)) {
            return new ItemQuestionAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONINFO: {
          if ("layout/item_question_info_0".equals(tag)) {
            return new ItemQuestionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANGDETAIL: {
          if ("layout/item_rang_detail_0".equals(tag)) {
            return new ItemRangDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rang_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANGGROUPDETAIL: {
          if ("layout/item_rang_group_detail_0".equals(tag)) {
            return new ItemRangGroupDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rang_group_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANGTITLE: {
          if ("layout/item_rang_title_0".equals(tag)) {
            return new ItemRangTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rang_title is invalid. Received: " + tag);
        }
        // Trace: R.layout.item_recyclerlist gives 142, and the tag layout/item_recyclerlist_0
        // builds ItemRecyclerlistBindingImpl.
        case  LAYOUT_ITEMRECYCLERLIST: {
          if ("layout/item_recyclerlist_0".equals(tag)) {
            return new ItemRecyclerlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recyclerlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLY: {
          if ("layout/item_reply_0".equals(tag)) {
            return new ItemReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCOURSE: {
          if ("layout/item_search_course_0".equals(tag)) {
            return new ItemSearchCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONCOMMENT: {
          if ("layout/item_section_comment_0".equals(tag)) {
            return new ItemSectionCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFCOURSE: {
          if ("layout/item_self_course_0".equals(tag)) {
            return new ItemSelfCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREWORK: {
          if ("layout/item_share_work_0".equals(tag)) {
            return new ItemShareWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYFUNCTION: {
          if ("layout/item_study_function_0".equals(tag)) {
            return new ItemStudyFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTODAYAGENDA: {
          if ("layout/item_today_agenda_0".equals(tag)) {
            return new ItemTodayAgendaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_today_agenda is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOSECTION: {
          if ("layout/item_video_section_0".equals(tag)) {
            return new ItemVideoSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_section is invalid. Received: " + tag);
        }
        // item_work (151) is the last item_ case; item_my_work (130) and item_dynamic_work (113)
        // are reached only through their own ids.
        case  LAYOUT_ITEMWORK: {
          if ("layout/item_work_0".equals(tag)) {
            return new ItemWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work is invalid. Received: " + tag);
        }
        // load_footer (152) and refresh_header (158) are separate single cases, like every other
        // layout.
        case  LAYOUT_LOADFOOTER: {
          if ("layout/load_footer_0".equals(tag)) {
            return new LoadFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for load_footer is invalid. Received: " + tag);
        }
        // The five qvk_ cases, 153 to 157, check tags that carry the same prefix as their layout
        // names.
        case  LAYOUT_QVKACTIVITYFORGETPWD: {
          if ("layout/qvk_activity_forgetpwd_0".equals(tag)) {
            return new QvkActivityForgetpwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qvk_activity_forgetpwd is invalid. Received: " + tag);
        }
        case  LAYOUT_QVKACTIVITYLAUNCHER: {
          if ("layout/qvk_activity_launcher_0".equals(tag)) {
            return new QvkActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qvk_activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_QVKACTIVITYLOGIN: {
          if ("layout/qvk_activity_login_0".equals(tag)) {
            return new QvkActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qvk_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_QVKACTIVITYMAIN: {
          if ("layout/qvk_activity_main_0".equals(tag)) {
            return new QvkActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qvk_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_QVKACTIVITYREGISTER: {
          if ("layout/qvk_activity_register_0".equals(tag)) {
            return new QvkActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qvk_activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_REFRESHHEADER: {
          if ("layout/refresh_header_0".equals(tag)) {
            return new RefreshHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refresh_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREBOARD: {
          if ("layout/share_board_0".equals(tag)) {
            return new ShareBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_board is invalid. Received: " + tag);
        }
        // view_player_function (160) and view_polyv_control (161) are adjacent cases with distinct
        // tags.
        case  LAYOUT_VIEWPLAYERFUNCTION: {
          if ("layout/view_player_function_0".equals(tag)) {
            return new ViewPlayerFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_player_function is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOLYVCONTROL: {
          if ("layout/view_polyv_control_0".equals(tag)) {
            return new ViewPolyvControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_polyv_control is invalid. Received: " + tag);
        }
        // The window_ cases, 162 to 171, are the last ten; each accepts only its own tag.
        case  LAYOUT_WINDOWBOTTOM: {
          if ("layout/window_bottom_0".equals(tag)) {
            return new WindowBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWCOMMENTINPUT: {
          if ("layout/window_comment_input_0".equals(tag)) {
            return new WindowCommentInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_comment_input is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWDAMUKUINPUT: {
          if ("layout/window_damuku_input_0".equals(tag)) {
            return new WindowDamukuInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_damuku_input is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWDYNAMICCOMMIT: {
          if ("layout/window_dynamic_commit_0".equals(tag)) {
            return new WindowDynamicCommitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_dynamic_commit is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWEDITNOTE: {
          if ("layout/window_edit_note_0".equals(tag)) {
            return new WindowEditNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_edit_note is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWINFORM: {
          if ("layout/window_inform_0".equals(tag)) {
            return new WindowInformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_inform is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWOPENCLASS: {
          if ("layout/window_open_class_0".equals(tag)) {
            return new WindowOpenClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_open_class is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWSHARE: {
          if ("layout/window_share_0".equals(tag)) {
            return new WindowShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_share is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWSIGNATURE: {
          if ("layout/window_signature_0".equals(tag)) {
            return new WindowSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_signature is invalid. Received: " + tag);
        }
        // Case 171, the highest local number; every value from 1 to 171 has a case that either
        // returns or throws.
        case  LAYOUT_WINDOWUSEINFO: {
          if ("layout/window_use_info_0".equals(tag)) {
            return new WindowUseInfoBindingImpl(component, view);
          }
          // A mismatched tag for the last layout throws like all the others, so no known id
          // reaches the null return below.
          throw new IllegalArgumentException("The tag for window_use_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every stored value from 1 to 171 has a case
    // ending in return or throw; null here therefore means the resource id was never registered in
    // this class.
    return null;
  }

  /**
   * Variant taking an array of root views. It returns null when views is null or empty, and for a
   * known id it checks only the tag of views[0]. It throws on a null tag; with a non-null tag it
   * ends at the same null result as an unknown id, because the switch below has no case labels.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of throwing
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 means the id was never put in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on views[1] onward are never consulted.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known id with an untagged first view throws
        // RuntimeException rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // No local number has a case label here, so every known id with a non-null tag leaves the
      // switch and reaches the null return.
      switch(localizedLayoutId) {
      }
    }
    // Returned for unknown ids and, since the switch has no cases, for known ones with a tagged
    // first view too.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as layout/item_work_0 to its resource id
   * R.layout.item_work; 0 means no match, the same sentinel the lookup table uses for unknown ids.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here before touching InnerLayoutIdLookup means a null tag never triggers that
    // holder class's initialization.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup initializes it and runs its static block; the JVM's
    // class-initialization rules make that block run once even if several threads call in at the
    // same moment.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is an Integer, and testing it for null before unboxing avoids a NullPointerException
    // for tags the map lacks; for example, a tag with a trailing space yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable id: 13 gives viewModel and 0 gives _all.
   * SparseArray.get yields null for any id outside 0 to 15, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with InnerLayoutIdLookup, the holder class is initialized on first use, so its sixteen
    // puts run only when a name is first requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists mappers for layouts beyond this class's tables; a new list is built on every call, so
   * changing a returned list cannot affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Inside this class the simple name DataBinderMapperImpl means this class itself, so the
    // library's mapper must be written with its full package; otherwise the code would compile but
    // add an instance of this class to its own dependency list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Also fully qualified for the same reason. This mapper covers layouts in the com.norrivio.baselib
    // package, which this class's lookup table does not contain.
    result.add(new com.norrivio.baselib.DataBinderMapperImpl());
    // Two entries in fixed order, the library's base-adapters mapper first; each is a new instance
    // per call.
    return result;
  }

  /**
   * Holder for binding-variable names indexed by id 0 to 15; as a nested class it builds its table
   * only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 16 matches the sixteen puts, ids 0 through 15.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0 is _all; the remaining names follow in alphabetical order as ids 1 to 15.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "mainClickHandler");
      sKeys.put(3, "mobileNo");
      // convertBrIdToString(4) returns model, (5) returns present and (6) returns presenter;
      // neighbouring ids hold different names and are not interchangeable.
      sKeys.put(4, "model");
      sKeys.put(5, "present");
      sKeys.put(6, "presenter");
      // pwd, pwd1 and pwd2 are three distinct names at ids 7, 8 and 9.
      sKeys.put(7, "pwd");
      sKeys.put(8, "pwd1");
      sKeys.put(9, "pwd2");
      sKeys.put(10, "show");
      sKeys.put(11, "time");
      sKeys.put(12, "verify");
      // viewModel (13) and vm (14) are distinct entries; asking for 14 gives vm, not viewModel.
      sKeys.put(13, "viewModel");
      sKeys.put(14, "vm");
      // Highest id is 15; convertBrIdToString(16) falls outside the table and returns null.
      sKeys.put(15, "window");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId; as a nested class it is initialized
   * on first use, so its 171 puts cost nothing until a non-null tag is first looked up.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 171 rounds up to a
     * 256-slot table whose resize threshold is 192, above the 171 entries put below, so filling it
     * never rehashes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(171);

    static {
      // Each key is exactly the string the matching getDataBinder case compares against, and each
      // value is the resource id INTERNAL_LAYOUT_ID_LOOKUP maps to that case, so getLayoutId
      // followed by getDataBinder reaches the case whose tag check accepts the same string.
      sKeys.put("layout/activity_account_login_0", R.layout.activity_account_login);
      sKeys.put("layout/activity_account_manager_0", R.layout.activity_account_manager);
      sKeys.put("layout/activity_add_exclusive_teacher_0", R.layout.activity_add_exclusive_teacher);
      sKeys.put("layout/activity_big_img_0", R.layout.activity_big_img);
      sKeys.put("layout/activity_cache_manager_0", R.layout.activity_cache_manager);
      sKeys.put("layout/activity_cache_period_0", R.layout.activity_cache_period);
      sKeys.put("layout/activity_class_inform_0", R.layout.activity_class_inform);
      sKeys.put("layout/activity_class_inform_history_0", R.layout.activity_class_inform_history);
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_comment_detail_0", R.layout.activity_comment_detail);
      sKeys.put("layout/activity_devil_0", R.layout.activity_devil);
      sKeys.put("layout/activity_explain_preview_0", R.layout.activity_explain_preview);
      sKeys.put("layout/activity_explain_video_0", R.layout.activity_explain_video);
      sKeys.put("layout/activity_free_class_0", R.layout.activity_free_class);
      sKeys.put("layout/activity_his_fans_0", R.layout.activity_his_fans);
      sKeys.put("layout/activity_im_0", R.layout.activity_im);
      sKeys.put("layout/activity_local_play_0", R.layout.activity_local_play);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_guide_0", R.layout.activity_login_guide);
      // layout/activity_main_0 maps to R.layout.activity_main; passing that id to getDataBinder
      // reaches case 20, where this same string is accepted.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_my_collect_0", R.layout.activity_my_collect);
      sKeys.put("layout/activity_my_homework_0", R.layout.activity_my_homework);
      sKeys.put("layout/activity_my_note_0", R.layout.activity_my_note);
      sKeys.put("layout/activity_new_user_gift_0", R.layout.activity_new_user_gift);
      sKeys.put("layout/activity_new_user_login_0", R.layout.activity_new_user_login);
      sKeys.put("layout/activity_newer_guide_0", R.layout.activity_newer_guide);
      sKeys.put("layout/activity_personal_detail_0", R.layout.activity_personal_detail);
      sKeys.put("layout/activity_personal_info_collection_0", R.layout.activity_personal_info_collection);
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/activity_question_0", R.layout.activity_question);
      sKeys.put("layout/activity_question_info_0", R.layout.activity_question_info);
      sKeys.put("layout/activity_rang_detail_0", R.layout.activity_rang_detail);
      sKeys.put("layout/activity_rang_king_detail_0", R.layout.activity_rang_king_detail);
      sKeys.put("layout/activity_register_success_0", R.layout.activity_register_success);
      sKeys.put("layout/activity_relearn_manager_0", R.layout.activity_relearn_manager);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_searches_0", R.layout.activity_searches);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_setting_change_0", R.layout.activity_setting_change);
      sKeys.put("layout/activity_setting_desc_change_0", R.layout.activity_setting_desc_change);
      sKeys.put("layout/activity_share_question_0", R.layout.activity_share_question);
      sKeys.put("layout/activity_study_detail_0", R.layout.activity_study_detail);
      sKeys.put("layout/activity_talent_test_0", R.layout.activity_talent_test);
      sKeys.put("layout/activity_tecent_im_0", R.layout.activity_tecent_im);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_try_0", R.layout.activity_try);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_video_foot_print_0", R.layout.activity_video_foot_print);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_work_0", R.layout.activity_work);
      sKeys.put("layout/activity_write_qq_0", R.layout.activity_write_qq);
      // common_dynamic_observe here and frament_dynamic_observe further down are separate keys;
      // both strings must match their case tags character for character.
      sKeys.put("layout/common_dynamic_observe_0", R.layout.common_dynamic_observe);
      sKeys.put("layout/common_web_0", R.layout.common_web);
      sKeys.put("layout/dialog_evaluation_0", R.layout.dialog_evaluation);
      sKeys.put("layout/dialog_home_adv_0", R.layout.dialog_home_adv);
      sKeys.put("layout/dialog_manager_qr_code_0", R.layout.dialog_manager_qr_code);
      sKeys.put("layout/fragemnt_my_note_0", R.layout.fragemnt_my_note);
      sKeys.put("layout/fragment_class_0", R.layout.fragment_class);
      sKeys.put("layout/fragment_class_home_0", R.layout.fragment_class_home);
      sKeys.put("layout/fragment_class_note_0", R.layout.fragment_class_note);
      sKeys.put("layout/fragment_collection_course_0", R.layout.fragment_collection_course);
      sKeys.put("layout/fragment_collection_work_0", R.layout.fragment_collection_work);
      sKeys.put("layout/fragment_consolidation_after_class_0", R.layout.fragment_consolidation_after_class);
      sKeys.put("layout/fragment_course_categorys_0", R.layout.fragment_course_categorys);
      sKeys.put("layout/fragment_course_detail_0", R.layout.fragment_course_detail);
      sKeys.put("layout/fragment_courses_and_assignments_0", R.layout.fragment_courses_and_assignments);
      sKeys.put("layout/fragment_dynamic_question_0", R.layout.fragment_dynamic_question);
      sKeys.put("layout/fragment_dynamics_0", R.layout.fragment_dynamics);
      sKeys.put("layout/fragment_emoj_0", R.layout.fragment_emoj);
      sKeys.put("layout/fragment_free_course_0", R.layout.fragment_free_course);
      sKeys.put("layout/fragment_head_0", R.layout.fragment_head);
      sKeys.put("layout/fragment_head_self_course_0", R.layout.fragment_head_self_course);
      // Keys are plain strings, so layout/fragment_home_0 and layout/fragment_homeworks_0 are
      // independent entries with independent resource ids.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_homeworks_0", R.layout.fragment_homeworks);
      sKeys.put("layout/fragment_leaderboard_0", R.layout.fragment_leaderboard);
      sKeys.put("layout/fragment_learn_space_0", R.layout.fragment_learn_space);
      sKeys.put("layout/fragment_learning_profile_0", R.layout.fragment_learning_profile);
      sKeys.put("layout/fragment_lecturer_recording_0", R.layout.fragment_lecturer_recording);
      sKeys.put("layout/fragment_master_rang_0", R.layout.fragment_master_rang);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_all_work_0", R.layout.fragment_mine_all_work);
      sKeys.put("layout/fragment_note_0", R.layout.fragment_note);
      sKeys.put("layout/fragment_note_child_0", R.layout.fragment_note_child);
      sKeys.put("layout/fragment_rang_king_0", R.layout.fragment_rang_king);
      sKeys.put("layout/fragment_release_0", R.layout.fragment_release);
      sKeys.put("layout/fragment_self_class_0", R.layout.fragment_self_class);
      sKeys.put("layout/fragment_study_space_0", R.layout.fragment_study_space);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/fragment_work_web_0", R.layout.fragment_work_web);
      sKeys.put("layout/frament_dynamic_homework_0", R.layout.frament_dynamic_homework);
      sKeys.put("layout/frament_dynamic_observe_0", R.layout.frament_dynamic_observe);
      sKeys.put("layout/frament_dynamic_rang_0", R.layout.frament_dynamic_rang);
      sKeys.put("layout/frament_dynamic_recommend_0", R.layout.frament_dynamic_recommend);
      sKeys.put("layout/frament_dynamic_work_0", R.layout.frament_dynamic_work);
      // From here the item_ tags are registered; together with the entries above and below, there
      // is one key for each of the 171 layouts.
      sKeys.put("layout/item_answer_questions_0", R.layout.item_answer_questions);
      sKeys.put("layout/item_article_0", R.layout.item_article);
      sKeys.put("layout/item_cache_0", R.layout.item_cache);
      sKeys.put("layout/item_cache_children_0", R.layout.item_cache_children);
      sKeys.put("layout/item_cache_parent_0", R.layout.item_cache_parent);
      sKeys.put("layout/item_category_self_course_0", R.layout.item_category_self_course);
      sKeys.put("layout/item_channel_0", R.layout.item_channel);
      sKeys.put("layout/item_class_daily_0", R.layout.item_class_daily);
      sKeys.put("layout/item_class_inform_0", R.layout.item_class_inform);
      sKeys.put("layout/item_class_teacher_0", R.layout.item_class_teacher);
      sKeys.put("layout/item_classmates_0", R.layout.item_classmates);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_comment_reply_0", R.layout.item_comment_reply);
      sKeys.put("layout/item_coupon_0", R.layout.item_coupon);
      sKeys.put("layout/item_coupon_course_0", R.layout.item_coupon_course);
      sKeys.put("layout/item_course_hor_0", R.layout.item_course_hor);
      sKeys.put("layout/item_dynamic_work_0", R.layout.item_dynamic_work);
      sKeys.put("layout/item_evaluation_0", R.layout.item_evaluation);
      sKeys.put("layout/item_excellent_class_0", R.layout.item_excellent_class);
      sKeys.put("layout/item_favorite_course_0", R.layout.item_favorite_course);
      sKeys.put("layout/item_footprint_0", R.layout.item_footprint);
      sKeys.put("layout/item_free_coure_0", R.layout.item_free_coure);
      sKeys.put("layout/item_head_article_0", R.layout.item_head_article);
      sKeys.put("layout/item_head_devil_class_0", R.layout.item_head_devil_class);
      sKeys.put("layout/item_head_nav_0", R.layout.item_head_nav);
      sKeys.put("layout/item_head_self_0", R.layout.item_head_self);
      sKeys.put("layout/item_home_adv_0", R.layout.item_home_adv);
      sKeys.put("layout/item_homework_adapter_0", R.layout.item_homework_adapter);
      sKeys.put("layout/item_leaderboard_0", R.layout.item_leaderboard);
      sKeys.put("layout/item_lecturer_recording_0", R.layout.item_lecturer_recording);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_mine_fans_0", R.layout.item_mine_fans);
      sKeys.put("layout/item_mine_learn_area_0", R.layout.item_mine_learn_area);
      sKeys.put("layout/item_my_work_0", R.layout.item_my_work);
      sKeys.put("layout/item_new_user_login_0", R.layout.item_new_user_login);
      sKeys.put("layout/item_note_0", R.layout.item_note);
      sKeys.put("layout/item_other_learn_area_0", R.layout.item_other_learn_area);
      sKeys.put("layout/item_photo_0", R.layout.item_photo);
      sKeys.put("layout/item_question_0", R.layout.item_question);
      sKeys.put("layout/item_question_album_0", R.layout.item_question_album);
      sKeys.put("layout/item_question_answer_0", R.layout.item_question_answer);
      sKeys.put("layout/item_question_info_0", R.layout.item_question_info);
      sKeys.put("layout/item_rang_detail_0", R.layout.item_rang_detail);
      sKeys.put("layout/item_rang_group_detail_0", R.layout.item_rang_group_detail);
      sKeys.put("layout/item_rang_title_0", R.layout.item_rang_title);
      sKeys.put("layout/item_recyclerlist_0", R.layout.item_recyclerlist);
      sKeys.put("layout/item_reply_0", R.layout.item_reply);
      sKeys.put("layout/item_search_course_0", R.layout.item_search_course);
      sKeys.put("layout/item_section_comment_0", R.layout.item_section_comment);
      sKeys.put("layout/item_self_course_0", R.layout.item_self_course);
      sKeys.put("layout/item_share_work_0", R.layout.item_share_work);
      sKeys.put("layout/item_study_function_0", R.layout.item_study_function);
      sKeys.put("layout/item_today_agenda_0", R.layout.item_today_agenda);
      sKeys.put("layout/item_video_section_0", R.layout.item_video_section);
      // layout/item_work_0 maps to R.layout.item_work, which INTERNAL_LAYOUT_ID_LOOKUP turns into
      // 151, the case that accepts this tag.
      sKeys.put("layout/item_work_0", R.layout.item_work);
      sKeys.put("layout/load_footer_0", R.layout.load_footer);
      sKeys.put("layout/qvk_activity_forgetpwd_0", R.layout.qvk_activity_forgetpwd);
      sKeys.put("layout/qvk_activity_launcher_0", R.layout.qvk_activity_launcher);
      sKeys.put("layout/qvk_activity_login_0", R.layout.qvk_activity_login);
      sKeys.put("layout/qvk_activity_main_0", R.layout.qvk_activity_main);
      sKeys.put("layout/qvk_activity_register_0", R.layout.qvk_activity_register);
      sKeys.put("layout/refresh_header_0", R.layout.refresh_header);
      sKeys.put("layout/share_board_0", R.layout.share_board);
      sKeys.put("layout/view_player_function_0", R.layout.view_player_function);
      sKeys.put("layout/view_polyv_control_0", R.layout.view_polyv_control);
      sKeys.put("layout/window_bottom_0", R.layout.window_bottom);
      sKeys.put("layout/window_comment_input_0", R.layout.window_comment_input);
      sKeys.put("layout/window_damuku_input_0", R.layout.window_damuku_input);
      sKeys.put("layout/window_dynamic_commit_0", R.layout.window_dynamic_commit);
      sKeys.put("layout/window_edit_note_0", R.layout.window_edit_note);
      sKeys.put("layout/window_inform_0", R.layout.window_inform);
      sKeys.put("layout/window_open_class_0", R.layout.window_open_class);
      sKeys.put("layout/window_share_0", R.layout.window_share);
      sKeys.put("layout/window_signature_0", R.layout.window_signature);
      // Last of the 171 entries. A tag missing from this map makes getLayoutId return 0 even when
      // getDataBinder has a case for the layout.
      sKeys.put("layout/window_use_info_0", R.layout.window_use_info);
    }
  }
}
