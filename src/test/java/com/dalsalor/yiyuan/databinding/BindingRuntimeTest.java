package com.dalsalor.yiyuan.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dalsalor.yiyuan.bean.gift.GiftEntity;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;

import com.dalsalor.yiyuan.bean.personal.PersonalWikiCollectBean;
import com.game.sdk.BR;
import com.welvezo.youxiaofugdtyz01.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BindingRuntimeTest {

    @Test
    public void dataBindingShowsItsVariablesInTheActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_common_alert, null);
        DialogCommonAlertBinding binding = new DialogCommonAlertBindingImpl(null, root);
        activity.setContentView(binding.getRoot());

        binding.setTitleText("Title");
        binding.setMessageText("Message");
        binding.executePendingBindings();

        assertEquals("Title", binding.titleView.getText().toString());
        assertEquals("Message", binding.messageView.getText().toString());
        assertSame(binding, DataBindingUtil.findBinding(binding.contentView));

        // a later change is applied on the main thread without an explicit call
        binding.setContent("Content");
        ShadowLooper.idleMainLooper();
        assertEquals("Content", binding.contentView.getText().toString());
    }

    @Test
    public void viewBindingFindsItsViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemGameTypeTagBinding binding = ItemGameTypeTagBinding.inflate(LayoutInflater.from(activity), null, false);
        assertSame(binding.getRoot(), binding.textView);
    }

    @Test
    public void aCollectedWikiShowsItsPictureOnlyWhenItHasOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemPersonalWikiCollectLayoutBindingImpl binding = (ItemPersonalWikiCollectLayoutBindingImpl)
                ItemPersonalWikiCollectLayoutBinding.inflate(LayoutInflater.from(activity), null, false);
        PersonalWikiCollectBean wiki = new PersonalWikiCollectBean();
        wiki.setTitle("新手攻略");
        wiki.setImg("https://img.example.com/wiki/1.png");
        binding.setWikiCollectBean(wiki);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.imageCard.getVisibility());

        binding.setWikiCollectBean(new PersonalWikiCollectBean());
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.imageCard.getVisibility());
    }

    @Test
    public void bindingsTakeTheirVariablesByTheAppsIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        NimItemGroupBindingImpl group = DataBindingUtil.inflate(inflater, R.layout.nim_item_group, null, false);
        assertTrue(group.setVariable(BR.title, "江湖群"));
        group.executePendingBindings();
        assertEquals("江湖群", group.mboundView1.getText().toString());

        ItemGiftBindingImpl gift = DataBindingUtil.inflate(inflater, R.layout.item_gift, null, false);
        GiftEntity entity = new GiftEntity();
        entity.setName("新手礼包");
        assertTrue(gift.setVariable(BR.gift, entity));
        gift.executePendingBindings();
        assertEquals("新手礼包", gift.stateText.getText().toString());
    }

    @Test
    public void aGameTagLabelTakesItsTagByTheAppsBeanId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemLabelNormalBinding label = ItemLabelNormalBinding.inflate(LayoutInflater.from(activity), null, false);
        GameTagListBean tag = new GameTagListBean();
        tag.setName("新游榜");
        assertTrue(label.setVariable(BR.bean, tag));
        label.executePendingBindings();
        assertEquals("新游榜", label.tvLabel.getText().toString());
    }

    @Test
    public void aTopicPageThatUnfoldsHidesItsPicturesNotItsBackButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActTopicParentBinding binding = ActTopicParentBinding.inflate(LayoutInflater.from(activity));
        ((ActTopicParentBindingImpl) binding).setIsFolded(false);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.ivBg.getVisibility());
        assertEquals(View.VISIBLE, binding.getRoot().findViewById(R.id.iv_back).getVisibility());
    }

    @Test
    public void viewsWithIdsLandInTheFieldsNamedForThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SortItemCommonLayoutBinding sort = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.sort_item_common_layout, null, false);
        assertSame(sort.midLayout, sort.sortDescText.getParent());
    }
}
