/*
 * Turns a layout resource id and an inflated root view into the generated binding object for that
 * layout, and translates between root-view tags, layout ids and binding property ids. A static
 * table gives each known layout id a code from 1 to 95. getDataBinder reads the view's tag and
 * sends codes 1–50 to one helper and 51–95 to another. Each helper builds the binding only when
 * the tag equals the expected "layout/<name>_0" string, and throws otherwise. Unknown layout ids
 * give null, collectDependencies names eight other mappers used alongside this one, and two nested
 * tables that are built on first use back convertBrIdToString and getLayoutId.
 */
package co.pridalor.android;

import app.databinding.ActionButtonsBinding2;
import app.databinding.ActionItemCopyBinding;
import app.databinding.ActionRowBinding;
import app.databinding.AvatarCardBinding;
import app.databinding.AvatarItemBinding2;
import app.databinding.BottomLineBinding;
import app.databinding.ButtonTextBinding;
import app.databinding.CardButtonBinding;
import app.databinding.CarouselPreviewBinding2;
import app.databinding.CellPlanBindingImpl;
import app.databinding.CelebrationBindingImpl;
import app.databinding.ChatAppBarBindingImpl;
import app.databinding.ChatFragmentBinding;
import app.databinding.ChatListItemBinding;
import app.databinding.CollegeClassBinding2;
import app.databinding.ContinueCancelBinding;
import app.databinding.CuratedEventsCardBinding;
import app.databinding.DirectionsBinding;
import app.databinding.DrawableTextBinding;
import app.databinding.EmojiLabelBinding;
import app.databinding.EmojiPanelBinding;
import app.databinding.ExploreSectionBinding;
import app.databinding.ExploreSectionBinding2;
import app.databinding.FragmentGroupDetailBinding;
import app.databinding.FriendGroupBinding;
import app.databinding.FriendImageBinding;
import app.databinding.GroupBinding;
import app.databinding.GroupCelebrationBinding2;
import app.databinding.GroupDetailBindingImpl;
import app.databinding.GroupInfoBinding;
import app.databinding.GroupItemBinding;
import app.databinding.GroupItemBinding3;
import app.databinding.GroupListBindingImpl;
import app.databinding.GroupMemberModalBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.ImageClickBinding;
import app.databinding.ImagePickerItemBinding;
import app.databinding.IntroducingEduCollegeBinding;
import app.databinding.InviteActionItemBinding;
import app.databinding.InviteDateFragmentBinding;
import app.databinding.InviteDetailBinding;
import app.databinding.InviteDetailBinding2;
import app.databinding.InviteLocationBinding;
import app.databinding.ItemCardBindingImpl;
import app.databinding.LoadingBinding;
import app.databinding.MembersFragmentBinding;
import app.databinding.MessageItemBinding2;
import app.databinding.MoreEventsCardBinding;
import app.databinding.MuteActionBinding;
import app.databinding.MuteActionsBinding;
import app.databinding.PinCodeBindingImpl;
import app.databinding.PlanActionBinding;
import app.databinding.PlanBirthdayBinding;
import app.databinding.PlanItemBinding;
import app.databinding.PhotosBottomDialogBinding2;
import app.databinding.PreviewMediaBindingImpl;
import app.databinding.PreviewTextBinding;
import app.databinding.ProfileBinding;
import app.databinding.ProfileHeaderBinding;
import app.databinding.ProfileItemBindingImpl;
import app.databinding.ProgressBinding;
import app.databinding.SelroLinFragmentBinding;
import app.databinding.RecentChatsBinding;
import app.databinding.RoundedImageBinding;
import app.databinding.RoundedParentBinding;
import app.databinding.SearchResultsBinding;
import app.databinding.SearchToolbarBinding;
import app.databinding.SeenByBinding;
import app.databinding.SelectCountryBindingImpl;
import app.databinding.SelectOwnerGroupDialogBinding;
import app.databinding.ShareAvatarsBinding;
import app.databinding.ShareSheetBinding2;
import app.databinding.ShimmerInfoBindingImpl;
import app.databinding.ShimmerListBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SubscriptionBinding2;
import app.databinding.SuggestedGroupItemBinding2;
import app.databinding.SuggestionPlanItemBinding2;
import app.databinding.TextOnlyBinding;
import app.databinding.TextPairBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.ToggleButtonBinding;
import app.databinding.ToolbarSearchTabsBindingImpl;
import app.databinding.ToolbarSheetBinding;
import app.databinding.UpcomingInviteBindingImpl;
import app.databinding.UpdateEmailBinding2;
import app.databinding.UpdatePhoneBinding;
import app.databinding.UserCardBinding;
import app.databinding.UserImageBinding;
import app.databinding.UserImageBindingImpl;
import app.databinding.UserItemBinding;
import app.databinding.ViewAllCardBinding;
import app.databinding.ItemGroupInChatBindingImpl;
import app.databinding.ViewPagerBindingImpl;
import app.databinding.VideoDetailsBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Every table here is static and filled during class initialization, so all instances answer the
 * same way and carry no state of their own. The three lookup paths are layout id to code, tag to
 * layout id, and binding property id to name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps R.layout ids to the codes 1 to 95. SparseIntArray.get returns 0 for a missing key,
     * which is why no layout uses code 0 and why getDataBinder treats only a code above 0 as a
     * known layout. The initial capacity of 95 equals the number of entries put below, so the
     * backing arrays do not need to grow while the static block runs.
     */
    private static final SparseIntArray layoutIdToCode = new SparseIntArray(95);

    static {
        // Codes follow the alphabetical order of the layout names. Each code here must equal the
        // case label that builds the same layout in createBindingGroupOne or
        // createBindingGroupTwo. Renumbering only one side would send the layout to a case that
        // checks another layout's tag, so every inflation of it would throw.
        layoutIdToCode.put(R.layout.action_item, 1);
        layoutIdToCode.put(R.layout.activity_launch_screen, 2);
        layoutIdToCode.put(R.layout.alert_bottom_dialog, 3);
        layoutIdToCode.put(R.layout.attendees_item, 4);
        layoutIdToCode.put(R.layout.avatar_item, 5);
        layoutIdToCode.put(R.layout.birthday_plan_item, 6);
        layoutIdToCode.put(R.layout.bubble_actions_item, 7);
        layoutIdToCode.put(R.layout.cal_subscribe_item, 8);
        layoutIdToCode.put(R.layout.carousel_preview_media_item, 9);
        layoutIdToCode.put(R.layout.celebrator_user_avatar_item, 10);
        layoutIdToCode.put(R.layout.celebrator_user_avatar_small_item, 11);
        layoutIdToCode.put(R.layout.cell_event_action, 12);
        layoutIdToCode.put(R.layout.cell_group, 13);
        layoutIdToCode.put(R.layout.cell_join_a_group_item, 14);
        // cell_plan receives code 15, which createBindingGroupOne turns into a
        // CellPlanBindingImpl. The helpers switch on this stored code, never on the resource id
        // itself.
        layoutIdToCode.put(R.layout.cell_plan, 15);
        layoutIdToCode.put(R.layout.cell_remind_user_or_contact_selection, 16);
        layoutIdToCode.put(R.layout.center_header_section_item, 17);
        layoutIdToCode.put(R.layout.chat_group_preview_item_placeholder, 18);
        layoutIdToCode.put(R.layout.discard_change_dialog, 19);
        layoutIdToCode.put(R.layout.emoji_bar, 20);
        layoutIdToCode.put(R.layout.emoji_item, 21);
        layoutIdToCode.put(R.layout.empty_friends_item, 22);
        layoutIdToCode.put(R.layout.empty_member_group_item, 23);
        layoutIdToCode.put(R.layout.explore_plan_placeholder, 24);
        layoutIdToCode.put(R.layout.explore_section_invites_item, 25);
        layoutIdToCode.put(R.layout.filter_photo_item, 26);
        layoutIdToCode.put(R.layout.fragment_carousel_preview_media, 27);
        layoutIdToCode.put(R.layout.fragment_celebration, 28);
        layoutIdToCode.put(R.layout.fragment_college_class, 29);
        layoutIdToCode.put(R.layout.fragment_exploreplanfragment_list, 30);
        layoutIdToCode.put(R.layout.fragment_group, 31);
        layoutIdToCode.put(R.layout.fragment_group_celebration, 32);
        layoutIdToCode.put(R.layout.fragment_group_detail, 33);
        layoutIdToCode.put(R.layout.fragment_home, 34);
        layoutIdToCode.put(R.layout.fragment_invite_action, 35);
        layoutIdToCode.put(R.layout.fragment_members, 36);
        layoutIdToCode.put(R.layout.fragment_onboarding_group_detail, 37);
        layoutIdToCode.put(R.layout.fragment_people_list, 38);
        layoutIdToCode.put(R.layout.fragment_photos_bottom_dialog, 39);
        layoutIdToCode.put(R.layout.fragment_pin_code, 40);
        layoutIdToCode.put(R.layout.fragment_recent_chats, 41);
        layoutIdToCode.put(R.layout.fragment_search_list, 42);
        layoutIdToCode.put(R.layout.fragment_seen_by_user, 43);
        layoutIdToCode.put(R.layout.fragment_select_country, 44);
        layoutIdToCode.put(R.layout.fragment_select_friends, 45);
        layoutIdToCode.put(R.layout.fragment_select_friends_bottom_dialog, 46);
        layoutIdToCode.put(R.layout.fragment_subscription, 47);
        layoutIdToCode.put(R.layout.fragment_update_email, 48);
        layoutIdToCode.put(R.layout.fragment_update_phone, 49);
        // Code 50 is the last one the first helper handles: (50 - 1) / 50 = 0, so
        // fragment_video_details is built by createBindingGroupOne.
        layoutIdToCode.put(R.layout.fragment_video_details, 50);
        // Code 51 opens the second block, because (51 - 1) / 50 = 1, so group_action_item and
        // every entry after it is built by createBindingGroupTwo.
        layoutIdToCode.put(R.layout.group_action_item, 51);
        layoutIdToCode.put(R.layout.group_empty_invite_item, 52);
        layoutIdToCode.put(R.layout.group_header_item, 53);
        layoutIdToCode.put(R.layout.group_invite_item, 54);
        layoutIdToCode.put(R.layout.group_item, 55);
        layoutIdToCode.put(R.layout.group_member_detail_modal, 56);
        layoutIdToCode.put(R.layout.group_member_modal_item, 57);
        layoutIdToCode.put(R.layout.group_single_item, 58);
        layoutIdToCode.put(R.layout.internal_share_item, 59);
        layoutIdToCode.put(R.layout.introducing_edu_college_dialog, 60);
        layoutIdToCode.put(R.layout.introducing_edu_college_item, 61);
        layoutIdToCode.put(R.layout.invite_actions_item, 62);
        layoutIdToCode.put(R.layout.invite_detail_action_item, 63);
        layoutIdToCode.put(R.layout.invite_map_fragment, 64);
        layoutIdToCode.put(R.layout.invited_item, 65);
        layoutIdToCode.put(R.layout.invited_item_add_more, 66);
        layoutIdToCode.put(R.layout.invited_item_count, 67);
        layoutIdToCode.put(R.layout.item_group_in_chat, 68);
        layoutIdToCode.put(R.layout.item_groups_list, 69);
        layoutIdToCode.put(R.layout.location_item, 70);
        layoutIdToCode.put(R.layout.more_invite_item, 71);
        layoutIdToCode.put(R.layout.more_people_item, 72);
        layoutIdToCode.put(R.layout.my_profile, 73);
        layoutIdToCode.put(R.layout.placeholder_group_detail_modal, 74);
        layoutIdToCode.put(R.layout.preview_media_activity, 75);
        layoutIdToCode.put(R.layout.preview_media_add_more_item, 76);
        layoutIdToCode.put(R.layout.preview_media_fragment, 77);
        layoutIdToCode.put(R.layout.receive_sheet_share, 78);
        layoutIdToCode.put(R.layout.recent_chat_item, 79);
        layoutIdToCode.put(R.layout.recent_photo_item, 80);
        layoutIdToCode.put(R.layout.save_to_gallery_dialog, 81);
        layoutIdToCode.put(R.layout.select_date_time_fragment, 82);
        layoutIdToCode.put(R.layout.select_owner_group_dialog, 83);
        layoutIdToCode.put(R.layout.sheet_invite_attendees, 84);
        layoutIdToCode.put(R.layout.sheet_share, 85);
        layoutIdToCode.put(R.layout.subscribe_accounts_item, 86);
        layoutIdToCode.put(R.layout.suggested_group_item, 87);
        layoutIdToCode.put(R.layout.suggestion_plan_item, 88);
        layoutIdToCode.put(R.layout.synced_calendar_empty_item, 89);
        layoutIdToCode.put(R.layout.tile_item, 90);
        layoutIdToCode.put(R.layout.toolbar_with_avatar, 91);
        layoutIdToCode.put(R.layout.upcoming_invite_fragment, 92);
        layoutIdToCode.put(R.layout.user_additional_info_layout, 93);
        layoutIdToCode.put(R.layout.view_all_section_invites_item, 94);
        // 95 is the highest code. A layout appended as 96 would go to block (96 - 1) / 50 = 1 and
        // needs a case in createBindingGroupTwo. A code of 101 or more would give block 2, which
        // the switch in getDataBinder has no case for, so that layout would get null.
        layoutIdToCode.put(R.layout.view_more_item, 95);
    }

    /**
     * Lists the mappers of other packages, for layouts this table does not contain. A new list of
     * new mapper instances is built on every call, so a caller may keep or change the returned
     * list without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 matches the eight mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        // The first mapper comes from the data binding library's base adapters package. The other
        // seven are named after other packages of the program, and the framework combines them
        // with this mapper when it resolves layouts.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new co.pridalor.android.explore.ui.DataBinderMapperImpl());
        result.add(new co.pridalor.android.permission.ui.DataBinderMapperImpl());
        result.add(new co.pridalor.chat.ui.DataBinderMapperImpl());
        result.add(new co.pridalor.imagepicker.DataBinderMapperImpl());
        result.add(new com.pridalor.android.welnovel.ui.DataBinderMapperImpl());
        result.add(new com.pridalor.notification.DataBinderMapperImpl());
        result.add(new com.pridalor.ui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a view inflated from layoutId. The id is first turned into a code,
     * and an id missing from layoutIdToCode gives code 0, so the method returns null. For a known
     * id the root view must carry a tag, and the helper for the code's block of 50 checks that tag
     * and builds the binding. Example: R.layout.fragment_home gives code 34, block (34 - 1) / 50 =
     * 0, and createBindingGroupOne returns a HomeFragmentBinding when the tag is
     * "layout/fragment_home_0".
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id that is not in the table and does not throw, so
        // every layout id reaches the check below.
        int code = layoutIdToCode.get(layoutId);
        if(code > 0) {
            // The tag is read only once the layout is known, so views of layouts from other
            // mappers are never inspected here.
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched to any expected tag string,
            // so it fails here with a RuntimeException before reaching a helper.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Codes are handled in blocks of 50 per helper method
            switch((code - 1) / 50) {
                // Codes 1 to 50 give (code - 1) / 50 = 0; for example code 1 gives 0 / 50 = 0 and
                // code 50 gives 49 / 50 = 0.
                case 0:  {
                    return createBindingGroupOne(component, view, code, tag);
                }
                // Codes 51 to 100 would give block 1. Only 51 to 95 are used, so five more codes
                // fit here before a third helper and case are needed.
                case 1:  {
                    return createBindingGroupTwo(component, view, code, tag);
                }
            }
        }
        // Reached for code 0 and for any block number without a case. Null tells the caller that
        // this mapper does not build a binding for the layout.
        return null;
    }

    /**
     * Handles codes 1 to 50. Each case accepts exactly one tag string and otherwise throws
     * IllegalArgumentException naming the layout and the tag received, so a view whose tag holds
     * any other value fails at once instead of being bound with the wrong class. The string
     * literal is the receiver of equals, so a tag that is not a String just fails the comparison
     * and also throws.
     */
    private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
            int code, Object tag) {
        // getDataBinder sends only codes 1 to 50 here, so the trailing null is reached only if a
        // code in that range has no case.
        switch(code) {
            // Each case either returns or throws, so no case can fall through into the next one
            // even though none ends with a break.
            case 1: {
                // The accepted literal is also the key that getLayoutId maps back to
                // R.layout.action_item, so the two lookups agree for this layout.
                if("layout/action_item_0".equals(tag)) {
                    return new ActionItemCopyBinding(component, view);
                }
                // The message concatenates the received tag, so a tag that is not a String shows
                // up through its toString.
                throw new IllegalArgumentException("The tag for action_item is invalid. Received: " + tag);
            }
            // The class built in each case is chosen per case and need not share the layout's
            // name. The case label, the tag literal and the class must be changed together.
            case 2: {
                if("layout/activity_launch_screen_0".equals(tag)) {
                    return new LoadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_launch_screen is invalid. Received: " + tag);
            }
            // A wrong tag on a view from alert_bottom_dialog throws here. No other case is tried,
            // because the code alone has already picked this case.
            case 3: {
                if("layout/alert_bottom_dialog_0".equals(tag)) {
                    return new ActionRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for alert_bottom_dialog is invalid. Received: " + tag);
            }
            case 4: {
                if("layout/attendees_item_0".equals(tag)) {
                    return new ShareAvatarsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for attendees_item is invalid. Received: " + tag);
            }
            // avatar_item builds UserImageBindingImpl while code 11 builds UserImageBinding. The
            // two cases are separate, so changing the class in one leaves the other layout
            // untouched.
            case 5: {
                if("layout/avatar_item_0".equals(tag)) {
                    return new UserImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for avatar_item is invalid. Received: " + tag);
            }
            // Code 6 pairs the tag "layout/birthday_plan_item_0" with PlanBirthdayBinding. The
            // error message names the layout rather than the binding class.
            case 6: {
                if("layout/birthday_plan_item_0".equals(tag)) {
                    return new PlanBirthdayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for birthday_plan_item is invalid. Received: " + tag);
            }
            case 7: {
                if("layout/bubble_actions_item_0".equals(tag)) {
                    return new ActionButtonsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for bubble_actions_item is invalid. Received: " + tag);
            }
            case 8: {
                if("layout/cal_subscribe_item_0".equals(tag)) {
                    return new UserItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for cal_subscribe_item is invalid. Received: " + tag);
            }
            case 9: {
                if("layout/carousel_preview_media_item_0".equals(tag)) {
                    return new CarouselPreviewBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for carousel_preview_media_item is invalid. Received: " + tag);
            }
            case 10: {
                if("layout/celebrator_user_avatar_item_0".equals(tag)) {
                    return new FriendImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for celebrator_user_avatar_item is invalid. Received: " + tag);
            }
            // celebrator_user_avatar_small_item (code 11) and celebrator_user_avatar_item (code
            // 10) differ only by "_small" in the tag. equals compares the whole string, so neither
            // case ever accepts the other's tag.
            case 11: {
                if("layout/celebrator_user_avatar_small_item_0".equals(tag)) {
                    return new UserImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for celebrator_user_avatar_small_item is invalid. Received: " + tag);
            }
            case 12: {
                if("layout/cell_event_action_0".equals(tag)) {
                    return new InviteDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for cell_event_action is invalid. Received: " + tag);
            }
            case 13: {
                if("layout/cell_group_0".equals(tag)) {
                    return new MessageItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for cell_group is invalid. Received: " + tag);
            }
            case 14: {
                if("layout/cell_join_a_group_item_0".equals(tag)) {
                    return new GroupItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for cell_join_a_group_item is invalid. Received: " + tag);
            }
            // Trace: R.layout.cell_plan gives code 15 and block (15 - 1) / 50 = 0. A view tagged
            // "layout/cell_plan_0" gets a CellPlanBindingImpl; any other string throws.
            case 15: {
                if("layout/cell_plan_0".equals(tag)) {
                    return new CellPlanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cell_plan is invalid. Received: " + tag);
            }
            case 16: {
                if("layout/cell_remind_user_or_contact_selection_0".equals(tag)) {
                    return new PlanActionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for cell_remind_user_or_contact_selection is invalid. Received: " + tag);
            }
            case 17: {
                if("layout/center_header_section_item_0".equals(tag)) {
                    return new TextPairBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for center_header_section_item is invalid. Received: " + tag);
            }
            case 18: {
                if("layout/chat_group_preview_item_placeholder_0".equals(tag)) {
                    return new GroupItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_group_preview_item_placeholder is invalid. Received: " + tag);
            }
            case 19: {
                if("layout/discard_change_dialog_0".equals(tag)) {
                    return new ContinueCancelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for discard_change_dialog is invalid. Received: " + tag);
            }
            case 20: {
                if("layout/emoji_bar_0".equals(tag)) {
                    return new EmojiPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for emoji_bar is invalid. Received: " + tag);
            }
            case 21: {
                if("layout/emoji_item_0".equals(tag)) {
                    return new EmojiLabelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for emoji_item is invalid. Received: " + tag);
            }
            case 22: {
                if("layout/empty_friends_item_0".equals(tag)) {
                    return new ButtonTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for empty_friends_item is invalid. Received: " + tag);
            }
            case 23: {
                if("layout/empty_member_group_item_0".equals(tag)) {
                    return new TextOnlyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for empty_member_group_item is invalid. Received: " + tag);
            }
            case 24: {
                if("layout/explore_plan_placeholder_0".equals(tag)) {
                    return new ShimmerInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for explore_plan_placeholder is invalid. Received: " + tag);
            }
            case 25: {
                if("layout/explore_section_invites_item_0".equals(tag)) {
                    return new ExploreSectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for explore_section_invites_item is invalid. Received: " + tag);
            }
            case 26: {
                if("layout/filter_photo_item_0".equals(tag)) {
                    return new RoundedImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for filter_photo_item is invalid. Received: " + tag);
            }
            case 27: {
                if("layout/fragment_carousel_preview_media_0".equals(tag)) {
                    return new ChatFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_carousel_preview_media is invalid. Received: " + tag);
            }
            case 28: {
                if("layout/fragment_celebration_0".equals(tag)) {
                    return new CelebrationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_celebration is invalid. Received: " + tag);
            }
            case 29: {
                if("layout/fragment_college_class_0".equals(tag)) {
                    return new CollegeClassBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_college_class is invalid. Received: " + tag);
            }
            case 30: {
                if("layout/fragment_exploreplanfragment_list_0".equals(tag)) {
                    return new ExploreSectionBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_exploreplanfragment_list is invalid. Received: " + tag);
            }
            case 31: {
                if("layout/fragment_group_0".equals(tag)) {
                    return new GroupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group is invalid. Received: " + tag);
            }
            case 32: {
                if("layout/fragment_group_celebration_0".equals(tag)) {
                    return new GroupCelebrationBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_celebration is invalid. Received: " + tag);
            }
            case 33: {
                if("layout/fragment_group_detail_0".equals(tag)) {
                    return new FragmentGroupDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_detail is invalid. Received: " + tag);
            }
            case 34: {
                if("layout/fragment_home_0".equals(tag)) {
                    return new HomeFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case 35: {
                if("layout/fragment_invite_action_0".equals(tag)) {
                    return new InviteDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_action is invalid. Received: " + tag);
            }
            case 36: {
                if("layout/fragment_members_0".equals(tag)) {
                    return new MembersFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_members is invalid. Received: " + tag);
            }
            // Codes 33 and 37 both belong to group detail layouts but build different classes,
            // FragmentGroupDetailBinding and GroupDetailBindingImpl. The layout id picks the case,
            // and the tag must then match that case's literal.
            case 37: {
                if("layout/fragment_onboarding_group_detail_0".equals(tag)) {
                    return new GroupDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding_group_detail is invalid. Received: " + tag);
            }
            case 38: {
                if("layout/fragment_people_list_0".equals(tag)) {
                    return new ShimmerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_people_list is invalid. Received: " + tag);
            }
            case 39: {
                if("layout/fragment_photos_bottom_dialog_0".equals(tag)) {
                    return new PhotosBottomDialogBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_photos_bottom_dialog is invalid. Received: " + tag);
            }
            case 40: {
                if("layout/fragment_pin_code_0".equals(tag)) {
                    return new PinCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pin_code is invalid. Received: " + tag);
            }
            case 41: {
                if("layout/fragment_recent_chats_0".equals(tag)) {
                    return new RecentChatsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recent_chats is invalid. Received: " + tag);
            }
            // getLayoutId("layout/fragment_search_list_0") returns the resource id that leads back
            // to code 42 and this case. The two lookups stay consistent only while both literals
            // are identical.
            case 42: {
                if("layout/fragment_search_list_0".equals(tag)) {
                    return new SearchResultsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_list is invalid. Received: " + tag);
            }
            case 43: {
                if("layout/fragment_seen_by_user_0".equals(tag)) {
                    return new SeenByBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_seen_by_user is invalid. Received: " + tag);
            }
            case 44: {
                if("layout/fragment_select_country_0".equals(tag)) {
                    return new SelectCountryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_country is invalid. Received: " + tag);
            }
            case 45: {
                if("layout/fragment_select_friends_0".equals(tag)) {
                    return new SearchToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_friends is invalid. Received: " + tag);
            }
            case 46: {
                if("layout/fragment_select_friends_bottom_dialog_0".equals(tag)) {
                    return new ToolbarSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_friends_bottom_dialog is invalid. Received: " + tag);
            }
            case 47: {
                if("layout/fragment_subscription_0".equals(tag)) {
                    return new SubscriptionBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
            }
            case 48: {
                if("layout/fragment_update_email_0".equals(tag)) {
                    return new UpdateEmailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_update_email is invalid. Received: " + tag);
            }
            case 49: {
                if("layout/fragment_update_phone_0".equals(tag)) {
                    return new UpdatePhoneBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_update_phone is invalid. Received: " + tag);
            }
            // The last case of this helper. Code 51 would miss every case here and return null,
            // which is why getDataBinder sends it to createBindingGroupTwo.
            case 50: {
                if("layout/fragment_video_details_0".equals(tag)) {
                    return new VideoDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_details is invalid. Received: " + tag);
            }
        }
        // Not reached for codes 1 to 50 as long as each of them has a case above.
        return null;
    }

    /**
     * Handles codes 51 to 95 with the same tag check and error pattern as createBindingGroupOne.
     * The two helpers are split only by code range, and each code is looked up in exactly one of
     * them.
     */
    private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
            int code, Object tag) {
        switch(code) {
            // The first code of the second block: (51 - 1) / 50 = 1, while 50 would still give 0.
            case 51: {
                if("layout/group_action_item_0".equals(tag)) {
                    return new MuteActionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for group_action_item is invalid. Received: " + tag);
            }
            case 52: {
                if("layout/group_empty_invite_item_0".equals(tag)) {
                    return new ToggleButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for group_empty_invite_item is invalid. Received: " + tag);
            }
            case 53: {
                if("layout/group_header_item_0".equals(tag)) {
                    return new TitleSubtitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for group_header_item is invalid. Received: " + tag);
            }
            case 54: {
                if("layout/group_invite_item_0".equals(tag)) {
                    return new PlanItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for group_invite_item is invalid. Received: " + tag);
            }
            // group_item is code 55, while cell_group is 13 and fragment_group is 31. Codes follow
            // sorted layout names, so related layouts can sit in different helpers.
            case 55: {
                if("layout/group_item_0".equals(tag)) {
                    return new GroupInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for group_item is invalid. Received: " + tag);
            }
            case 56: {
                if("layout/group_member_detail_modal_0".equals(tag)) {
                    return new GroupMemberModalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for group_member_detail_modal is invalid. Received: " + tag);
            }
            case 57: {
                if("layout/group_member_modal_item_0".equals(tag)) {
                    return new PreviewTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for group_member_modal_item is invalid. Received: " + tag);
            }
            case 58: {
                if("layout/group_single_item_0".equals(tag)) {
                    return new ProfileHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for group_single_item is invalid. Received: " + tag);
            }
            case 59: {
                if("layout/internal_share_item_0".equals(tag)) {
                    return new AvatarItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for internal_share_item is invalid. Received: " + tag);
            }
            // Code 60 belongs to the second block, because integer division truncates (60 - 1) /
            // 50 = 59 / 50 to 1.
            case 60: {
                if("layout/introducing_edu_college_dialog_0".equals(tag)) {
                    return new IntroducingEduCollegeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for introducing_edu_college_dialog is invalid. Received: " + tag);
            }
            case 61: {
                if("layout/introducing_edu_college_item_0".equals(tag)) {
                    return new DrawableTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for introducing_edu_college_item is invalid. Received: " + tag);
            }
            case 62: {
                if("layout/invite_actions_item_0".equals(tag)) {
                    return new MuteActionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for invite_actions_item is invalid. Received: " + tag);
            }
            case 63: {
                if("layout/invite_detail_action_item_0".equals(tag)) {
                    return new InviteActionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for invite_detail_action_item is invalid. Received: " + tag);
            }
            case 64: {
                if("layout/invite_map_fragment_0".equals(tag)) {
                    return new DirectionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for invite_map_fragment is invalid. Received: " + tag);
            }
            // Codes 65, 66 and 67 share the prefix "invited_item". Each literal ends in "_0" right
            // after the full name, so "layout/invited_item_0" can never equal
            // "layout/invited_item_count_0".
            case 65: {
                if("layout/invited_item_0".equals(tag)) {
                    return new UserCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for invited_item is invalid. Received: " + tag);
            }
            case 66: {
                if("layout/invited_item_add_more_0".equals(tag)) {
                    return new ImageClickBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for invited_item_add_more is invalid. Received: " + tag);
            }
            case 67: {
                if("layout/invited_item_count_0".equals(tag)) {
                    return new SingleTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for invited_item_count is invalid. Received: " + tag);
            }
            // item_group_in_chat (68) and item_groups_list (69) have separate entries and classes.
            // A view from one of them tagged for the other throws here, with the received tag in
            // the message.
            case 68: {
                if("layout/item_group_in_chat_0".equals(tag)) {
                    return new ItemGroupInChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_group_in_chat is invalid. Received: " + tag);
            }
            case 69: {
                if("layout/item_groups_list_0".equals(tag)) {
                    return new GroupListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_groups_list is invalid. Received: " + tag);
            }
            case 70: {
                if("layout/location_item_0".equals(tag)) {
                    return new InviteLocationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for location_item is invalid. Received: " + tag);
            }
            case 71: {
                if("layout/more_invite_item_0".equals(tag)) {
                    return new MoreEventsCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for more_invite_item is invalid. Received: " + tag);
            }
            case 72: {
                if("layout/more_people_item_0".equals(tag)) {
                    return new AvatarCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for more_people_item is invalid. Received: " + tag);
            }
            case 73: {
                if("layout/my_profile_0".equals(tag)) {
                    return new ProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for my_profile is invalid. Received: " + tag);
            }
            case 74: {
                if("layout/placeholder_group_detail_modal_0".equals(tag)) {
                    return new ProfileItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for placeholder_group_detail_modal is invalid. Received: " + tag);
            }
            // Codes 75 to 77 all come from preview_media layouts and build three different
            // classes. The tag picks nothing by itself; it must match the literal of the case the
            // layout id selected.
            case 75: {
                if("layout/preview_media_activity_0".equals(tag)) {
                    return new PreviewMediaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for preview_media_activity is invalid. Received: " + tag);
            }
            case 76: {
                if("layout/preview_media_add_more_item_0".equals(tag)) {
                    return new RoundedParentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for preview_media_add_more_item is invalid. Received: " + tag);
            }
            case 77: {
                if("layout/preview_media_fragment_0".equals(tag)) {
                    return new ViewPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for preview_media_fragment is invalid. Received: " + tag);
            }
            case 78: {
                if("layout/receive_sheet_share_0".equals(tag)) {
                    return new SelroLinFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for receive_sheet_share is invalid. Received: " + tag);
            }
            case 79: {
                if("layout/recent_chat_item_0".equals(tag)) {
                    return new ChatListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for recent_chat_item is invalid. Received: " + tag);
            }
            case 80: {
                if("layout/recent_photo_item_0".equals(tag)) {
                    return new ImagePickerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for recent_photo_item is invalid. Received: " + tag);
            }
            case 81: {
                if("layout/save_to_gallery_dialog_0".equals(tag)) {
                    return new ProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for save_to_gallery_dialog is invalid. Received: " + tag);
            }
            case 82: {
                if("layout/select_date_time_fragment_0".equals(tag)) {
                    return new InviteDateFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for select_date_time_fragment is invalid. Received: " + tag);
            }
            case 83: {
                if("layout/select_owner_group_dialog_0".equals(tag)) {
                    return new SelectOwnerGroupDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for select_owner_group_dialog is invalid. Received: " + tag);
            }
            // Trace: sheet_invite_attendees gives code 84 and block (84 - 1) / 50 = 1. A matching
            // tag yields a ToolbarSearchTabsBindingImpl.
            case 84: {
                if("layout/sheet_invite_attendees_0".equals(tag)) {
                    return new ToolbarSearchTabsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sheet_invite_attendees is invalid. Received: " + tag);
            }
            case 85: {
                if("layout/sheet_share_0".equals(tag)) {
                    return new ShareSheetBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for sheet_share is invalid. Received: " + tag);
            }
            case 86: {
                if("layout/subscribe_accounts_item_0".equals(tag)) {
                    return new CuratedEventsCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for subscribe_accounts_item is invalid. Received: " + tag);
            }
            case 87: {
                if("layout/suggested_group_item_0".equals(tag)) {
                    return new SuggestedGroupItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for suggested_group_item is invalid. Received: " + tag);
            }
            case 88: {
                if("layout/suggestion_plan_item_0".equals(tag)) {
                    return new SuggestionPlanItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for suggestion_plan_item is invalid. Received: " + tag);
            }
            case 89: {
                if("layout/synced_calendar_empty_item_0".equals(tag)) {
                    return new CardButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for synced_calendar_empty_item is invalid. Received: " + tag);
            }
            case 90: {
                if("layout/tile_item_0".equals(tag)) {
                    return new ItemCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for tile_item is invalid. Received: " + tag);
            }
            // The component given to getDataBinder reaches this constructor unchanged, without a
            // null check at any step of this class.
            case 91: {
                if("layout/toolbar_with_avatar_0".equals(tag)) {
                    return new ChatAppBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_with_avatar is invalid. Received: " + tag);
            }
            case 92: {
                if("layout/upcoming_invite_fragment_0".equals(tag)) {
                    return new UpcomingInviteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for upcoming_invite_fragment is invalid. Received: " + tag);
            }
            case 93: {
                if("layout/user_additional_info_layout_0".equals(tag)) {
                    return new FriendGroupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for user_additional_info_layout is invalid. Received: " + tag);
            }
            case 94: {
                if("layout/view_all_section_invites_item_0".equals(tag)) {
                    return new ViewAllCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_all_section_invites_item is invalid. Received: " + tag);
            }
            // The highest code in the table. A layout added after it needs an entry in
            // layoutIdToCode, a case here and a key in InnerLayoutIdLookup, or getDataBinder
            // returns null for it.
            case 95: {
                if("layout/view_more_item_0".equals(tag)) {
                    return new BottomLineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_more_item is invalid. Received: " + tag);
            }
        }
        // Not reached for codes 51 to 95 as long as each of them has a case above.
        return null;
    }

    /**
     * Form used for layouts whose content spans several root views. It needs a non-empty array,
     * and for a layout in this table the first view must carry a tag, or a RuntimeException is
     * thrown.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns here before any lookup, so views[0] below is never read
        // from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view form: 0 means the layout is not in this table, and then
        // no tag is read.
        int code = layoutIdToCode.get(layoutId);
        if(code > 0) {
            // Only the first view's tag is checked; the other views of the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The name of a data-binding property id of this module, or null for an id it does not use.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key, so ids below 0 or above 6 give null; for
        // example 4 gives "pinCode". The first call loads InnerBrLookup, which fills its table
        // then.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * The layout id of a root tag such as "layout/name_0", or 0 for a tag of no layout of this
     * module.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap accepts a null key, and the table has none, so a null tag would give 0 anyway.
        // Returning early skips the lookup and the loading of InnerLayoutIdLookup.
        if (tag == null) {
            return 0;
        }
        // The first access loads InnerLayoutIdLookup and its 95 entries. Example:
        // "layout/cell_plan_0" gives R.layout.cell_plan, which getDataBinder maps to code 15.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only when present. Returning tmpVal directly for a missing tag
        // would unbox null and throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holder class whose static table is built the first time InnerBrLookup is used. Java class
     * initialization finishes before any thread can read sKeys, so concurrent first calls see the
     * filled array.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 7 equals the entries below, ids 0 through 6.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(7);

        static {
            // Id 0 is the data binding library's "_all" id, which stands for every property at
            // once. The named ids follow alphabetically from 1.
            sKeys.put(0, "_all");
            sKeys.put(1, "countryCode");
            sKeys.put(2, "organization");
            sKeys.put(3, "phone");
            sKeys.put(4, "pinCode");
            sKeys.put(5, "schoolName");
            sKeys.put(6, "searchQuery");
        }
    }

    /**
     * Reverse of the tag check in the two helpers. Each key is the literal a helper compares
     * against, and each value is the layout id that layoutIdToCode maps to that helper's case.
     */
    private static class InnerLayoutIdLookup {
        /**
         * A capacity of 95 rounds up to a 128-slot table whose resize threshold at the default
         * load factor of 0.75 is 96, so the 95 entries below fit without rehashing.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(95);

        static {
            // Keys must match the helpers' literals character for character. A mismatch would make
            // getLayoutId return 0 for a tag that getDataBinder accepts.
            sKeys.put("layout/action_item_0", R.layout.action_item);
            sKeys.put("layout/activity_launch_screen_0", R.layout.activity_launch_screen);
            sKeys.put("layout/alert_bottom_dialog_0", R.layout.alert_bottom_dialog);
            sKeys.put("layout/attendees_item_0", R.layout.attendees_item);
            sKeys.put("layout/avatar_item_0", R.layout.avatar_item);
            sKeys.put("layout/birthday_plan_item_0", R.layout.birthday_plan_item);
            sKeys.put("layout/bubble_actions_item_0", R.layout.bubble_actions_item);
            sKeys.put("layout/cal_subscribe_item_0", R.layout.cal_subscribe_item);
            sKeys.put("layout/carousel_preview_media_item_0", R.layout.carousel_preview_media_item);
            sKeys.put("layout/celebrator_user_avatar_item_0", R.layout.celebrator_user_avatar_item);
            sKeys.put("layout/celebrator_user_avatar_small_item_0", R.layout.celebrator_user_avatar_small_item);
            sKeys.put("layout/cell_event_action_0", R.layout.cell_event_action);
            sKeys.put("layout/cell_group_0", R.layout.cell_group);
            sKeys.put("layout/cell_join_a_group_item_0", R.layout.cell_join_a_group_item);
            sKeys.put("layout/cell_plan_0", R.layout.cell_plan);
            sKeys.put("layout/cell_remind_user_or_contact_selection_0", R.layout.cell_remind_user_or_contact_selection);
            sKeys.put("layout/center_header_section_item_0", R.layout.center_header_section_item);
            sKeys.put("layout/chat_group_preview_item_placeholder_0", R.layout.chat_group_preview_item_placeholder);
            sKeys.put("layout/discard_change_dialog_0", R.layout.discard_change_dialog);
            sKeys.put("layout/emoji_bar_0", R.layout.emoji_bar);
            sKeys.put("layout/emoji_item_0", R.layout.emoji_item);
            sKeys.put("layout/empty_friends_item_0", R.layout.empty_friends_item);
            sKeys.put("layout/empty_member_group_item_0", R.layout.empty_member_group_item);
            sKeys.put("layout/explore_plan_placeholder_0", R.layout.explore_plan_placeholder);
            sKeys.put("layout/explore_section_invites_item_0", R.layout.explore_section_invites_item);
            sKeys.put("layout/filter_photo_item_0", R.layout.filter_photo_item);
            sKeys.put("layout/fragment_carousel_preview_media_0", R.layout.fragment_carousel_preview_media);
            sKeys.put("layout/fragment_celebration_0", R.layout.fragment_celebration);
            sKeys.put("layout/fragment_college_class_0", R.layout.fragment_college_class);
            sKeys.put("layout/fragment_exploreplanfragment_list_0", R.layout.fragment_exploreplanfragment_list);
            sKeys.put("layout/fragment_group_0", R.layout.fragment_group);
            sKeys.put("layout/fragment_group_celebration_0", R.layout.fragment_group_celebration);
            sKeys.put("layout/fragment_group_detail_0", R.layout.fragment_group_detail);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_invite_action_0", R.layout.fragment_invite_action);
            sKeys.put("layout/fragment_members_0", R.layout.fragment_members);
            sKeys.put("layout/fragment_onboarding_group_detail_0", R.layout.fragment_onboarding_group_detail);
            sKeys.put("layout/fragment_people_list_0", R.layout.fragment_people_list);
            sKeys.put("layout/fragment_photos_bottom_dialog_0", R.layout.fragment_photos_bottom_dialog);
            sKeys.put("layout/fragment_pin_code_0", R.layout.fragment_pin_code);
            sKeys.put("layout/fragment_recent_chats_0", R.layout.fragment_recent_chats);
            sKeys.put("layout/fragment_search_list_0", R.layout.fragment_search_list);
            sKeys.put("layout/fragment_seen_by_user_0", R.layout.fragment_seen_by_user);
            sKeys.put("layout/fragment_select_country_0", R.layout.fragment_select_country);
            sKeys.put("layout/fragment_select_friends_0", R.layout.fragment_select_friends);
            sKeys.put("layout/fragment_select_friends_bottom_dialog_0", R.layout.fragment_select_friends_bottom_dialog);
            sKeys.put("layout/fragment_subscription_0", R.layout.fragment_subscription);
            sKeys.put("layout/fragment_update_email_0", R.layout.fragment_update_email);
            sKeys.put("layout/fragment_update_phone_0", R.layout.fragment_update_phone);
            sKeys.put("layout/fragment_video_details_0", R.layout.fragment_video_details);
            // From here on the entries are the layouts with codes 51 to 95 in layoutIdToCode,
            // which createBindingGroupTwo builds.
            sKeys.put("layout/group_action_item_0", R.layout.group_action_item);
            sKeys.put("layout/group_empty_invite_item_0", R.layout.group_empty_invite_item);
            sKeys.put("layout/group_header_item_0", R.layout.group_header_item);
            sKeys.put("layout/group_invite_item_0", R.layout.group_invite_item);
            sKeys.put("layout/group_item_0", R.layout.group_item);
            sKeys.put("layout/group_member_detail_modal_0", R.layout.group_member_detail_modal);
            sKeys.put("layout/group_member_modal_item_0", R.layout.group_member_modal_item);
            sKeys.put("layout/group_single_item_0", R.layout.group_single_item);
            sKeys.put("layout/internal_share_item_0", R.layout.internal_share_item);
            sKeys.put("layout/introducing_edu_college_dialog_0", R.layout.introducing_edu_college_dialog);
            sKeys.put("layout/introducing_edu_college_item_0", R.layout.introducing_edu_college_item);
            sKeys.put("layout/invite_actions_item_0", R.layout.invite_actions_item);
            sKeys.put("layout/invite_detail_action_item_0", R.layout.invite_detail_action_item);
            sKeys.put("layout/invite_map_fragment_0", R.layout.invite_map_fragment);
            sKeys.put("layout/invited_item_0", R.layout.invited_item);
            sKeys.put("layout/invited_item_add_more_0", R.layout.invited_item_add_more);
            sKeys.put("layout/invited_item_count_0", R.layout.invited_item_count);
            sKeys.put("layout/item_group_in_chat_0", R.layout.item_group_in_chat);
            sKeys.put("layout/item_groups_list_0", R.layout.item_groups_list);
            sKeys.put("layout/location_item_0", R.layout.location_item);
            sKeys.put("layout/more_invite_item_0", R.layout.more_invite_item);
            sKeys.put("layout/more_people_item_0", R.layout.more_people_item);
            sKeys.put("layout/my_profile_0", R.layout.my_profile);
            sKeys.put("layout/placeholder_group_detail_modal_0", R.layout.placeholder_group_detail_modal);
            sKeys.put("layout/preview_media_activity_0", R.layout.preview_media_activity);
            sKeys.put("layout/preview_media_add_more_item_0", R.layout.preview_media_add_more_item);
            sKeys.put("layout/preview_media_fragment_0", R.layout.preview_media_fragment);
            sKeys.put("layout/receive_sheet_share_0", R.layout.receive_sheet_share);
            sKeys.put("layout/recent_chat_item_0", R.layout.recent_chat_item);
            sKeys.put("layout/recent_photo_item_0", R.layout.recent_photo_item);
            sKeys.put("layout/save_to_gallery_dialog_0", R.layout.save_to_gallery_dialog);
            sKeys.put("layout/select_date_time_fragment_0", R.layout.select_date_time_fragment);
            sKeys.put("layout/select_owner_group_dialog_0", R.layout.select_owner_group_dialog);
            sKeys.put("layout/sheet_invite_attendees_0", R.layout.sheet_invite_attendees);
            sKeys.put("layout/sheet_share_0", R.layout.sheet_share);
            sKeys.put("layout/subscribe_accounts_item_0", R.layout.subscribe_accounts_item);
            sKeys.put("layout/suggested_group_item_0", R.layout.suggested_group_item);
            sKeys.put("layout/suggestion_plan_item_0", R.layout.suggestion_plan_item);
            sKeys.put("layout/synced_calendar_empty_item_0", R.layout.synced_calendar_empty_item);
            sKeys.put("layout/tile_item_0", R.layout.tile_item);
            sKeys.put("layout/toolbar_with_avatar_0", R.layout.toolbar_with_avatar);
            sKeys.put("layout/upcoming_invite_fragment_0", R.layout.upcoming_invite_fragment);
            sKeys.put("layout/user_additional_info_layout_0", R.layout.user_additional_info_layout);
            sKeys.put("layout/view_all_section_invites_item_0", R.layout.view_all_section_invites_item);
            // The last of 95 entries, matching the 95 codes of layoutIdToCode. A layout added to
            // one table needs an entry in the other and a case in the right helper.
            sKeys.put("layout/view_more_item_0", R.layout.view_more_item);
        }
    }
}
