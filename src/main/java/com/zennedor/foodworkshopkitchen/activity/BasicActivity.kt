/*
 * Abstract base that adds nothing to BaseActivity; LoginActivity extends it.
 */
package com.zennedor.foodworkshopkitchen.activity

import androidx.viewbinding.ViewBinding
import com.zennedor.library.BaseActivity

abstract class BasicActivity<T : ViewBinding> : BaseActivity<T>()
