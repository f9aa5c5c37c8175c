/*
 * Holds one day record for a person and company, with nullable time and difference fields. It can
 * be written to and rebuilt from an Android Parcel. Writing and reading must use the same field
 * order, and CREATOR rebuilds instances through the Parcel constructor.
 */
package br.com.talrazo.atelieponto.data

import android.os.Parcel
import android.os.Parcelable

data class RegistroPonto(
    val empresasId: String,
    val pessoa: String,
    val dia: String,
    val entrada1: String?,
    val saida1: String?,
    val entrada2: String?,
    val saida2: String?,
    val diferenca: String?
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. The first three must be non-null,
     * because !! throws when readString returns null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(empresasId)
        parcel.writeString(pessoa)
        parcel.writeString(dia)
        parcel.writeString(entrada1)
        parcel.writeString(saida1)
        parcel.writeString(entrada2)
        parcel.writeString(saida2)
        parcel.writeString(diferenca)
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<RegistroPonto> {
        override fun createFromParcel(parcel: Parcel): RegistroPonto {
            return RegistroPonto(parcel)
        }

        /**
         * Returns an array with every slot null, for example three nulls for size 3.
         */
        override fun newArray(size: Int): Array<RegistroPonto?> {
            return arrayOfNulls(size)
        }
    }
}
