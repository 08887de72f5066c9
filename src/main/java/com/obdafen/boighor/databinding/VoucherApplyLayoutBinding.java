/*
 * Gives typed access to the views of the voucher_apply_layout resource through final fields: an
 * ImageView, a Button, an EditText, a ProgressBar, a plain View and the root ConstraintLayout. The
 * static inflate overloads build a new view tree from that layout through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a view tree that already exists.
 * Each overload without a component argument passes DataBindingUtil's default component to the
 * overload that takes one. The protected constructor only stores the views it is handed, so a
 * subclass must locate them first.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

public abstract class VoucherApplyLayoutBinding extends ViewDataBinding {
	/**
	 * Every field is final, so each view reference is fixed for the life of the binding.
	 */
	protected VoucherApplyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView clearIv, Button promoApplyBtn, EditText promoEt, ProgressBar promoValidationProgressBar,
			View view5, ConstraintLayout voucherLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clearIv = clearIv;
		this.promoApplyBtn = promoApplyBtn;
		this.promoEt = promoEt;
		this.promoValidationProgressBar = promoValidationProgressBar;
		this.view5 = view5;
		this.voucherLayout = voucherLayout;
	}

	public final ImageView clearIv;

	public final Button promoApplyBtn;

	public final EditText promoEt;

	public final ProgressBar promoValidationProgressBar;

	public final View view5;

	public final ConstraintLayout voucherLayout;

	/**
	 * With attachToRoot true the inflated tree is added to root; with false, root only supplies
	 * layout parameters.
	 */
	public static VoucherApplyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static VoucherApplyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			Object component) {
		return ViewDataBinding.<VoucherApplyLayoutBinding>inflateInternal(inflater, R.layout.voucher_apply_layout, root,
				attachToRoot, component);
	}

	/**
	 * Inflates with no parent, so the result is detached and gets no parent layout parameters.
	 */
	public static VoucherApplyLayoutBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static VoucherApplyLayoutBinding inflate(LayoutInflater inflater, Object component) {
		return ViewDataBinding.<VoucherApplyLayoutBinding>inflateInternal(inflater, R.layout.voucher_apply_layout, null,
				false, component);
	}

	/**
	 * The view is looked up as voucher_apply_layout, so it should be the root of a tree inflated
	 * from that layout.
	 */
	public static VoucherApplyLayoutBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static VoucherApplyLayoutBinding bind(View view, Object component) {
		// The inherited bind returns ViewDataBinding, so the cast narrows it to this type.
		return (VoucherApplyLayoutBinding)bind(component, view, R.layout.voucher_apply_layout);
	}
}
