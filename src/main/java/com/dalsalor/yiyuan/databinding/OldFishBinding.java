/*
 * A view binding for the old_fish layout: a RelativeLayout root holding a text view, an icon and a
 * time text. bind looks up the three children by id and throws a NullPointerException naming the
 * first one it cannot find. The root view serves as both root and container. The inflate overloads
 * create the view tree and hand it to bind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class OldFishBinding implements ViewBinding
{

	@NonNull
	public final RelativeLayout container;
	@NonNull
	public final TextView newDishText;
	@NonNull
	public final ImageView newFishIcon;
	@NonNull
	public final TextView newFishTime;
	@NonNull
	public final RelativeLayout root;

	public OldFishBinding(@NonNull RelativeLayout root, @NonNull TextView newDishText,
			@NonNull RelativeLayout container, @NonNull ImageView newFishIcon,
			@NonNull TextView newFishTime)
	{
		this.root = root;
		this.newDishText = newDishText;
		this.container = container;
		this.newFishIcon = newFishIcon;
		this.newFishTime = newFishTime;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot()
	{
		return root;
	}

	@NonNull
	public static OldFishBinding bind(@NonNull View rootView)
	{
		int id;
		missingId:
		{
			// Each lookup stores its id first, so after a break out of the labelled block, id
			// holds the view that was missing.
			id = R.id.newdishtext;
			TextView newDishText = rootView.findViewById(id);
			if (newDishText == null)
			{
				break missingId;
			}

			// container is the root itself, cast rather than looked up, so a root that is not a
			// RelativeLayout throws ClassCastException.
			RelativeLayout container = (RelativeLayout) rootView;

			id = R.id.newfishicon;
			ImageView newFishIcon = rootView.findViewById(id);
			if (newFishIcon == null)
			{
				break missingId;
			}

			id = R.id.newfishtime;
			TextView newFishTime = rootView.findViewById(id);
			if (newFishTime == null)
			{
				break missingId;
			}

			return new OldFishBinding((RelativeLayout) rootView, newDishText, container, newFishIcon,
					newFishTime);
		}
		// Turns the integer id into its resource name for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

  @androidx.annotation.NonNull
  public static OldFishBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OldFishBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply only layout params; the view is
    // added to the parent by hand just below, when attachToParent is set.
    android.view.View root = inflater.inflate(com.welvezo.youxiaofugdtyz01.R.layout.old_fish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the newly inflated root, not the parent, so the lookups stay within this layout.
    return bind(root);
  }
}
