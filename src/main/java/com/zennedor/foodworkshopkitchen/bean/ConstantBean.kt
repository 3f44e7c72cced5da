/*
 * Picker option whose displayed text is its name, or an empty string when name is null.
 */
package com.zennedor.foodworkshopkitchen.bean

import com.contrarywind.interfaces.IPickerViewData

class ConstantBean : IPickerViewData {
    var id: String? = null
    var name: String? = null

    override fun getPickerViewText(): String = name ?: ""
}
