/*
 * Binds a pop-up menu of message actions: it shows or hides each action view from a
 * MoreOperationBean and passes clicks on to a MessageActionListener. Each setter stores its
 * variable, sets a dirty bit (0x1 for operation, 0x2 for listener; invalidateAll writes 0x4) and
 * requests a rebind. executeBindings later copies and clears those bits under the object's lock
 * and applies only the parts whose bits are set. Clicks come in through _internalCallbackOnClick
 * with a source id from 1 to 8, and the current listener is read at click time.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;
import com.dalsalor.yiyuan.custom.AutoLayout;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;
import app.core.common.chat.room.listener.MessageActionListener;

public class NimPopMoreOperatorBindingImpl extends NimPopMoreOperatorBinding implements ClickDelegate.ClickCallback
{

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	public static final SparseIntArray viewIds;

	static
	{
		includedLayouts = null;
		viewIds = new SparseIntArray();
		// ll_root carries no expression of its own, so it is found by id and placed in slot 9 of
		// the bindings array, which the constructor casts to AutoLayout.
		viewIds.put(R.id.ll_root, 9);
	}

	@NonNull
	public final ConstraintLayout rootLayout;
	// click listeners, numbered by the source id they report
	@Nullable
	public final View.OnClickListener clickCallback7;
	@Nullable
	public final View.OnClickListener clickCallback5;
	@Nullable
	public final View.OnClickListener clickCallback3;
	@Nullable
	public final View.OnClickListener clickCallback1;
	@Nullable
	public final View.OnClickListener clickCallback8;
	@Nullable
	public final View.OnClickListener clickCallback6;
	@Nullable
	public final View.OnClickListener clickCallback4;
	@Nullable
	public final View.OnClickListener clickCallback2;
	/**
	 * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
	 * executeBindings. Bits: 0x1 operation, 0x2 listener, 0x4 full rebind; 0x8 and 0x10 exist only
	 * in executeBindings' local copy.
	 */
	public long dirtyFlags = -1L;

	public NimPopMoreOperatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		// Ten slots: 0 is the ConstraintLayout root, 1 to 8 are the action views and 9 is ll_root.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, NimPopMoreOperatorBindingImpl.includedLayouts, NimPopMoreOperatorBindingImpl.viewIds));
	}

	public NimPopMoreOperatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The slot numbers match the click ids wired in executeBindings; for example, slot 1
		// becomes copyView, which gets clickCallback1, and id 1 calls onCopy.
		super(bindingComponent, root, 0
				, (TextView) bindings[8]
				, (TextView) bindings[1]
				, (TextView) bindings[5]
				, (TextView) bindings[7]
				, (AutoLayout) bindings[9]
				, (TextView) bindings[2]
				, (TextView) bindings[4]
				, (TextView) bindings[3]
				, (TextView) bindings[6]
		);
		// Clearing each view's tag removes the marker that mapBindings used to find it, once the
		// view is held in a field.
		this.addImgView.setTag(null);
		this.copyView.setTag(null);
		this.deleteView.setTag(null);
		this.manageView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.replayView.setTag(null);
		this.notMineView.setTag(null);
		this.revokeView.setTag(null);
		this.reportView.setTag(null);
		// Stores this binding on the root view so it can be looked up again from that view.
		setRootTag(root);
		// One ClickDelegate per action view, each created once and never replaced; its number is
		// the sourceId that _internalCallbackOnClick switches on.
		clickCallback7 = new ClickDelegate(this, 7);
		clickCallback5 = new ClickDelegate(this, 5);
		clickCallback3 = new ClickDelegate(this, 3);
		clickCallback1 = new ClickDelegate(this, 1);
		clickCallback8 = new ClickDelegate(this, 8);
		clickCallback6 = new ClickDelegate(this, 6);
		clickCallback4 = new ClickDelegate(this, 4);
		clickCallback2 = new ClickDelegate(this, 2);
		// The first pass runs with a null bean: every flag stays false, so notMine becomes true
		// and only notMineView is shown; all other action views are hidden.
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// A plain assignment is enough here because 0x4 falls inside the 0x5 mask, so the bean
			// is still re-read.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (dirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}


	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		boolean variableSet = true;
		// 201 and 109 are the same ids the setters pass to notifyPropertyChanged; returning false
		// tells the caller this layout has no such variable.
		if (201 == variableId)
		{
			setOperation((MoreOperationBean) variable);
		}
		else if (109 == variableId)
		{
			setOperatorListener((MessageActionListener) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setOperatorListener(@Nullable MessageActionListener OperatorListener)
	{
		this.mOperatorListener = OperatorListener;
		synchronized (this)
		{
			// executeBindings never tests 0x2, because the listener is read when a click happens;
			// setting a new listener schedules a rebind but changes no view.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(109);
		super.requestRebind();
	}

	public void setOperation(@Nullable MoreOperationBean Operation)
	{
		this.mOperation = Operation;
		synchronized (this)
		{
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(201);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// The binding has no observable fields (its local field count is 0), so no field change is
		// ever handled.
		switch (localFieldId)
		{
			case 0:
			{
				return false;
			}
		}
		return false;
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0)
	{
		// Read on every click, so a listener set after binding still takes effect; with no
		// listener the click is ignored.
		MessageActionListener listener = this.mOperatorListener;
		boolean listenerJavaLangObjectNull;
		// listener != null
		listenerJavaLangObjectNull = (listener) != (null);
		if (listenerJavaLangObjectNull)
		{

			// The ids come from the ClickDelegates made in the constructor; any id outside 1 to 8
			// does nothing.
			switch (sourceId)
			{
				case 1:
				{
					listener.onCopy();
					break;
				}
				case 2:
				{
					listener.onReply();
					break;
				}
				case 3:
				{
					listener.onRecall();
					break;
				}
				case 4:
				{
					listener.onNotMine();
					break;
				}
				case 5:
				{
					listener.onDelete();
					break;
				}
				case 6:
				{
					listener.onReport();
					break;
				}
				case 7:
				{
					listener.onManage();
					break;
				}
				case 8:
				{
					listener.onCollect();
					break;
				}
			}
		}
	}

	@Override
	public void executeBindings()
	{
		// Copying and clearing the bits under the lock means a setter that runs during this pass
		// sets bits for the next pass instead of losing them.
		long dirtyFlags = 0;
		synchronized (this)
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		boolean operationIsMyMessage = false;
		boolean operationIsManager = false;
		boolean operationShowCopy = false;
		boolean showAddImg = false;
		boolean showManage = false;
		boolean operationShowRevoke = false;
		boolean operationShowReplay = false;
		boolean notMine = false;
		MoreOperationBean operation = this.mOperation;

		// 0x5 covers both a changed operation (0x1) and a full rebind (0x4).
		if ((dirtyFlags & 0x5L) != 0)
		{

			// A null bean leaves every flag false, which hides every action except notMineView.
			if (operation != null)
			{
				// read operation.myMessage
				operationIsMyMessage = operation.isMyMessage();
				// read operation.addImgLib
				showAddImg = operation.getAddImgLib();
				// read operation.showCopy
				operationShowCopy = operation.getShowCopy();
				// read operation.showRevoke
				operationShowRevoke = operation.getShowRevoke();
				// read operation.showReplay
				operationShowReplay = operation.getShowReplay();
				// read operation.manager
				operationIsManager = operation.isManager();
			}
			if ((dirtyFlags & 0x5L) != 0)
			{
				if (operationIsManager)
				{
					dirtyFlags |= 0x10L;
				}
				else
				{
					dirtyFlags |= 0x8L;
				}
			}


			// read !operation.myMessage
			notMine = !operationIsMyMessage;
		}

		// showManage is manager && !myMessage: a manager viewing someone else's message gets true,
		// while a manager viewing their own message, or any non-manager, gets false.
		if ((dirtyFlags & 0x5L) != 0 && operationIsManager)
		{
			// read operation.manager && !operation.myMessage
			showManage = notMine;
		}
		// Only a full rebind attaches the listeners, since the delegates never change after
		// construction.
		if ((dirtyFlags & 0x4L) != 0)
		{
			this.addImgView.setOnClickListener(clickCallback8);
			this.copyView.setOnClickListener(clickCallback1);
			this.deleteView.setOnClickListener(clickCallback5);
			this.manageView.setOnClickListener(clickCallback7);
			this.replayView.setOnClickListener(clickCallback2);
			this.notMineView.setOnClickListener(clickCallback4);
			this.revokeView.setOnClickListener(clickCallback3);
			this.reportView.setOnClickListener(clickCallback6);
		}
		if ((dirtyFlags & 0x5L) != 0)
		{
			VisibilityBindingAdapter.setVisible(this.addImgView, showAddImg);
			VisibilityBindingAdapter.setVisible(this.copyView, operationShowCopy);
			VisibilityBindingAdapter.setVisible(this.manageView, showManage);
			VisibilityBindingAdapter.setVisible(this.replayView, operationShowReplay);
			VisibilityBindingAdapter.setVisible(this.notMineView, notMine);
			VisibilityBindingAdapter.setVisible(this.revokeView, operationShowRevoke);
			// reportView follows showManage, the same flag as manageView, so the two are always
			// shown or hidden together.
			VisibilityBindingAdapter.setVisible(this.reportView, showManage);
		}
	}
}
