package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

/**
 * View binding for nim_text_item, which holds a single content text view.
 */
public final class NimTextItemBinding implements ViewBinding
{

	@NonNull
	public final TextView content;
	@NonNull
	public final View root;

	public NimTextItemBinding(@NonNull View root, @NonNull TextView content)
	{
		this.root = root;
		this.content = content;
	}

	@Override
	@NonNull
	public View getRoot()
	{
		return root;
	}

	@NonNull
	public static NimTextItemBinding bind(@NonNull View rootView)
	{
		int id;
		// A failed lookup leaves this block with id naming the missing view, and that id goes into
		// the exception message.
		missingId:
		{
			id = R.id.tv_content;
			TextView content = rootView.findViewById(id);
			if (content == null)
			{
				break missingId;
			}

			return new NimTextItemBinding(rootView, content);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Inflate a new instance of this layout binding into a provided parent ViewGroup.
	 * 
	 * @param inflater Layout inflater that will create the View instance described
	 *                 by the {@code R.layout.nim_text_item} layout resource.
	 * @param parent The parent to which this layout will be attached.
	 * @return The binding instance.
	 */
	@NonNull
	public static NimTextItemBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent)
	{
		// The annotation is not checked at runtime, so a null parent fails here by name.
		if (parent == null)
		{
			throw new NullPointerException("parent");
		}
		// The layout attaches to parent and the lookup runs on parent. The returned binding's root
		// is parent.
		inflater.inflate(R.layout.nim_text_item, parent);
		return bind(parent);
	}
}
