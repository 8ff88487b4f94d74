package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.common.view.RoundImageView;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * View binding for nim_replay_text_item. It holds the icon and the content text.
 */
public final class NimReplayTextItemBinding implements ViewBinding
{

	@NonNull
	public final TextView content;
	@NonNull
	public final RoundImageView icon;
	@NonNull
	public final View root;

	public NimReplayTextItemBinding(@NonNull View root, @NonNull RoundImageView icon, @NonNull TextView content)
	{
		this.root = root;
		this.icon = icon;
		this.content = content;
	}

	@Override
	@NonNull
	public View getRoot()
	{
		return root;
	}

	@NonNull
	public static NimReplayTextItemBinding bind(@NonNull View rootView)
	{
		int id;
		// A failed lookup breaks out of this block with id still set to the missing view's id. The
		// error message uses that id.
		missingId:
		{
			id = R.id.normal_msg_icon;
			RoundImageView icon = rootView.findViewById(id);
			if (icon == null)
			{
				break missingId;
			}

			id = R.id.tv_content;
			TextView content = rootView.findViewById(id);
			if (content == null)
			{
				break missingId;
			}

			return new NimReplayTextItemBinding(rootView, icon, content);
		}
		// This line is reached only when a lookup fails. The message names the first view found
		// missing.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Inflate a new instance of this layout binding into a provided parent ViewGroup.
	 * 
	 * @param inflater Layout inflater that will create the View instance described
	 *                 by the {@code R.layout.nim_replay_text_item} layout resource.
	 * @param parent The parent to which this layout will be attached.
	 * @return The binding instance.
	 */
	@NonNull
	public static NimReplayTextItemBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent)
	{
		// The @NonNull annotation is not enforced at runtime, so a null parent is rejected here.
		if (parent == null)
		{
			throw new NullPointerException("parent");
		}
		// The layout is attached to parent. Binding then searches parent, so parent itself becomes
		// the root.
		inflater.inflate(R.layout.nim_replay_text_item, parent);
		return bind(parent);
	}
}
