/*
 * Holds the values of one form as mutable Strings, so code can fill them in one at a time and pass
 * the whole object along through Java serialization. Nothing here validates or converts a value,
 * so any code that reads a number or date from it must parse it itself.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

/**
 * Every parameter has a default, so the class can be built with no arguments. Most fields start
 * empty, while Comp, Tienda, Digitos and Autorizacion start with fixed values until they are
 * overwritten. Because every property is a var in the primary constructor, the generated equals,
 * hashCode and copy cover every field.
 */
data class ModelCreditoFormulario(
     var Comp: String = "076",
     var Tienda: String = "00576",
     var Nombre: String = "",
     var APaterno: String = "",
     var AMaterno: String = "",
     var Email: String = "",
     var Celular: String = "",
     var Telefono: String = "",
     var Genero: String = "",
     var FechaNacimiento: String = "",
     var RFC: String = "",
     var Nodependientes: String = "",
     var Domicilio: String = "",
     var CP: String = "",
     var Colonia: String = "",
     var Ciudad: String = "",
     var Estado: String = "",
     var TipoVivienda: String = "",
     var MontoRenta: String = "",
     var TiempoResAnio: String = "",
     var TiempoResMes: String = "",
     var Empresa: String = "",
     var TipoEmpresa: String = "",
     var TelEmpresa: String = "",
     var Ext: String = "",
     var DireccionEmpleo: String = "",
     var CPEmp: String = "",
     var ColoniaEmp: String = "",
     var MunicipioEmp: String = "",
     var EstadoEmp: String = "",
     var Ocupacion: String = "",
     var TiempoEmpAnio: String = "",
     var TiempoEmpMes: String = "",
     var Ingmensual: String = "",
     var OtroIngresos: String = "",
     var FuenteOtroIngresos: String = "",
     var STarjeta: String = "",
     var Digitos: String = "0000",
     var SHipotecario: String = "",
     var SAutomotriz: String = "",
     var Autorizacion: String = "NO",
     var titulo: String = "",
     var ciudadEmpresa: String = "",
     var calleEmpresa: String = "",
     var numeroExteriorEmpresa: String = "",
     var numeroInteriorEmpresa: String = "",
     var calle: String = "",
     var numeroExterior: String = "",
     var numeroInterior: String = "",
     var municipio: String = "",
     var dia: String = "",
     var mes: String = "",
     var ano: String = "",
     var centuria: String = ""
): Serializable
