/*
 * Gives typed access to the views of the voucher_layout resource through final fields: four
 * TextViews, an ImageView, a plain View and the root ConstraintLayout. The static inflate
 * overloads create a new tree from the layout through ViewDataBinding.inflateInternal, while the
 * bind overloads attach to a tree that has already been inflated. Each overload without a
 * component argument forwards DataBindingUtil's default component. The protected constructor only
 * stores the views it receives, so a subclass must resolve them before calling it.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

public abstract class VoucherLayoutBinding extends ViewDataBinding {
	/**
	 * The fields are final, so each view reference is set once here and never reassigned.
	 */
	protected VoucherLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView discountAmountTv, ImageView imageView3, TextView offerNameTv, TextView removePromoTv,
			TextView textView24, View view7, ConstraintLayout voucherLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.discountAmountTv = discountAmountTv;
		this.imageView3 = imageView3;
		this.offerNameTv = offerNameTv;
		this.removePromoTv = removePromoTv;
		this.textView24 = textView24;
		this.view7 = view7;
		this.voucherLayout = voucherLayout;
	}

	public final TextView discountAmountTv;

	public final ImageView imageView3;

	public final TextView offerNameTv;

	public final TextView removePromoTv;

	public final TextView textView24;

	public final View view7;

	public final ConstraintLayout voucherLayout;

	/**
	 * With attachToRoot true the tree is added to root; with false, root only supplies layout
	 * parameters.
	 */
	public static VoucherLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static VoucherLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			Object component) {
		return ViewDataBinding.<VoucherLayoutBinding>inflateInternal(inflater, R.layout.voucher_layout, root,
				attachToRoot, component);
	}

	/**
	 * Passes no parent and false, so the returned tree is detached.
	 */
	public static VoucherLayoutBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static VoucherLayoutBinding inflate(LayoutInflater inflater, Object component) {
		return ViewDataBinding.<VoucherLayoutBinding>inflateInternal(inflater, R.layout.voucher_layout, null, false,
				component);
	}

	/**
	 * The view is treated as the root of voucher_layout, so it must come from that layout.
	 */
	public static VoucherLayoutBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static VoucherLayoutBinding bind(View view, Object component) {
		// Narrows the ViewDataBinding returned by the inherited bind to this type.
		return (VoucherLayoutBinding)bind(component, view, R.layout.voucher_layout);
	}
}
