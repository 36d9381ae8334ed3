/*
 * Holds the mutable values for creating a registry: event, plan, labels, celebrants, another
 * person's name, address, date and guest range.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

/**
 * Every field has an empty default, so a blank instance can be built and filled later;
 * serialization succeeds only if the label, person and address types are serializable too.
 */
data class CrearMesaRegalos(

    var idEvento: String = "",
    var nameEventSelected: String = "",
    var nameEvento: String = "",
    var idPlan: String = "",
    var labels: ArrayList<WidgetEventoLabel> = arrayListOf(),
    var celebratePersons: ArrayList<CelebratePerson> = arrayListOf(),
    var nameOther: String = "",
    var lastNameOther: String = "",

    var address: MesaRegalosDireccion = MesaRegalosDireccion(),

    var eventDate: String = "",
    var guestRange: String = ""

 ):Serializable
