package app.base

import androidx.databinding.ViewDataBinding

/**
 * A [BaseViewHolder] that keeps its binding where other classes can reach it.
 */
abstract class BindingViewHolder(val binding: ViewDataBinding) : BaseViewHolder(binding)
