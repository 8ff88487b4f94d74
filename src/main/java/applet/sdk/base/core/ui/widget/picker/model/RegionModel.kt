/*
 * Gson-mapped region data three levels deep: each region holds named cities, and each city holds
 * named areas.
 */
package applet.sdk.base.core.ui.widget.picker.model

import com.google.gson.annotations.SerializedName

data class RegionModel(
    @SerializedName("name") val name: String,
    @SerializedName("city") val city: List<City>,
) {

    data class City(
        @SerializedName("name") val name: String,
        @SerializedName("area") val area: List<Area>
    ) {

        data class Area(
            @SerializedName("name") val name: String
        )
    }
}
