/*
 * Turns an error code, given as the String receiver, into fixed Spanish message text using two
 * lookup functions. Each function compares the whole code with its listed literals by exact,
 * case-sensitive string equality and returns the text of the matching branch. Neither function
 * keeps state, so they can be called in any order and the same code always gives the same text.
 * Both share the ERR000 to ERR011 entries with identical texts. They differ in which extra codes
 * they know and in their fallback: the card-registration lookup answers unknown codes with a
 * request to check the entered data, while the credit lookup answers them with "Fuera de linea".
 */
package com.melvirel.claroshop.utils

/**
 * The class has no fields, constructor logic or instance members, so no instance is ever needed;
 * it only holds the companion object. Because both functions are extension members of that
 * companion, code outside this class reaches them in one of two ways. It can import them by name
 * from UtilsCreditError.Companion, or it can call them inside a with(UtilsCreditError) { ... }
 * block. Without that import or scope, a plain call such as code.getErrorAddCardSears() does not
 * resolve.
 */
class UtilsCreditError {
    /**
     * The companion declares no properties, so each call's result depends only on its receiver. To
     * add a code, add a branch to the relevant when. A code added to only one of the two functions
     * still gets the other function's fallback when passed there. ERR029 already works this way:
     * it is listed only in the credit lookup, so getErrorAddCardSears gives it the generic
     * validation text.
     */
    companion object {


        /**
         * Maps a card-registration error code to its message. For example, "ERR004" returns
         * "Cuenta con atraso" and "ERR007" returns the text saying the card is already linked to
         * another account. "ERR029" is not listed here and gets the else text, even though
         * getErrorCreditListCard knows it. The receiver is a non-null String, so a null code
         * cannot reach this function. A caller holding a String? has to resolve it first; calling
         * through ?. yields null rather than any message.
         */
        fun String.getErrorAddCardSears() : String {
            // Only an exact match selects a branch. An empty string, a lowercase "err004", or a
            // padded " ERR004" matches no literal and falls to the else text, so trimming and
            // letter case have to be settled before the call. ERR000 and ERR011 return the same
            // text, and so do ERR008 and ERR009. The returned message therefore cannot tell those
            // pairs of codes apart, so callers who need to distinguish them must keep the code
            // itself.
            return when (this) {
                "ERR000" -> {
                    "Error no especificado contactar sistemas"
                }
                "ERR001" -> {
                    "Número de tarjeta inválida, verifique…"
                }
                "ERR002" -> {
                    "Nombre inválido, verifique…"
                }
                "ERR003" -> {
                    "Tarjeta con código de rechazo"
                }
                "ERR004" -> {
                    "Cuenta con atraso"
                }
                "ERR005" -> {
                    "Tarjeta con límite de crédito en cero"
                }
                "ERR006" -> {
                    "Error técnico"
                }
                "ERR007" -> {
                    "¡Lo sentimos!, no puedes registrar esta tarjeta ya se encuentra asociada a otra cuenta SEARS."
                }
                "ERR008" -> {
                    "no se tiene el error registrado en los datos de sears"
                }
                "ERR009" -> {
                    "no se tiene el error registrado en los datos de sears"
                }
                "ERR010" -> {
                    "Número de tarjeta o usuario incorrecto"
                }
                "ERR011" -> {
                    "Error no especificado contactar sistemas"
                }
                else -> {
                    "Por favor, valida que los datos que ingresaste sean correctos."
                }
            }
        }

        /**
         * Maps a credit error code to its message. Its table holds four groups: ER0PAY0, the
         * eight-digit ER00000000 to ER00000105 series, the literal "UnsupportedApiVersion", and
         * the ERR000 to ERR011 and ERR029 codes. Each ERR000 to ERR011 branch returns the same
         * text as in getErrorAddCardSears, so the two functions agree on those codes. ER00000000
         * returns the same text as ERR000. Worked examples: "ER00000015" returns "cp mayor a cinco
         * caracteres", and "ER0PAY0" returns the minimum-payment message.
         */
        fun String.getErrorCreditListCard() : String {
            // Any code outside the listed set falls to else and returns "Fuera de linea". That
            // includes an empty string, a code one digit short such as "ER0000015", a number past
            // the series such as "ER00000106", and lowercase variants. The numeric part is
            // compared as text, not as a number, so "ER15" never equals "ER00000015"; the code
            // must carry all eight digits. Every literal in this when is distinct, so branch order
            // does not change the result. If a branch reused an existing literal, the earlier one
            // would win and the new branch would never be reached.
            return when (this) {
                "ER0PAY0" -> {
                    "¡Lo sentimos! No podemos continuar, la cantidad mínima para realizar un pago es de $1.00"
                }
                "ER00000000" -> {
                    "Error no especificado contactar sistemas"
                }
                "ER00000001" -> {
                    "Falta nombre"
                }
                "ER00000002" -> {
                    "Nombre con caracteres invalidos"
                }
                "ER00000003" -> {
                    "Falta apellido paterno"
                }
                "ER00000004" -> {
                    "Apellido Paterno con caracteres invalidos"
                }
                "ER00000005" -> {
                    "Apellido materno con caracteres invalidos"
                }
                "ER00000006" -> {
                    "fecha nacimiento mayor a 8 caracteres"
                }
                "ER00000007" -> {
                    "Edad mas de dos caracteres"
                }
                "ER00000008" -> {
                    "Edad no numerico"
                }
                "ER00000009" -> {
                    "falta direccion"
                }
                "ER00000010" -> {
                    "falta colonia"
                }
                "ER00000011" -> {
                    "falta ciudad"
                }
                "ER00000012" -> {
                    "falta estado"
                }
                "ER00000013" -> {
                    "estado mayor a dos caracteres"
                }
                "ER00000014" -> {
                    "falta cp"
                }
                "ER00000015" -> {
                    "cp mayor a cinco caracteres"
                }
                "ER00000016" -> {
                    "cp no es numerico"
                }
                "ER00000017" -> {
                    "falta telefono"
                }
                "ER00000018" -> {
                    "telefono mayor a 10 caracteres"
                }
                "ER00000019" -> {
                    "telefono no es numerico"
                }
                "ER00000020" -> {
                    "Falta TiempoResAnio"
                }
                "ER00000021" -> {
                    "Tiempo residencia año mayor a 2 caracteres"
                }
                "ER00000022" -> {
                    "Tiempo residencia año no es numerico"
                }
                "ER00000023" -> {
                    "Falta TiempoResMes"
                }
                "ER00000024" -> {
                    "Tiempo residencia meses nacimiento mayor a 2 caracteres"
                }
                "ER00000025" -> {
                    "Tiempo residencia meses no es númerico"
                }
                "ER00000026" -> {
                    "Tiempo residencia meses mayor a 11"
                }
                "ER00000027" -> {
                    "Monto renta requerido cuando el tipo de vivienda es R"
                }
                "ER00000028" -> {
                    "Monto renta mayor 10 caracters"
                }
                "ER00000029" -> {
                    "Monto renta caracteres invalidos"
                }
                "ER00000030" -> {
                    "TipoVivienda requerido"
                }
                "ER00000031" -> {
                    "TipoVivienda mayor a dos caracteres"
                }
                "ER00000032" -> {
                    "Tiempo vivienda caracteres invalidos"
                }
                "ER00000033" -> {
                    "No. dependientes mayor a dos caracters"
                }
                "ER00000034" -> {
                    "No. dependientes caracteres invalidos"
                }
                "ER00000035" -> {
                    "TipoEmpresa mayor a dos caracters"
                }
                "ER00000036" -> {
                    "TipoEmpresa caracteres invalidos"
                }
                "ER00000037" -> {
                    "Falta Tiempo en empresa en años"
                }
                "ER00000038" -> {
                    "Tiempo en empresa año mayor a 2 caracteres"
                }
                "ER00000039" -> {
                    "Tiempo en empresa año caracteres invalidos"
                }
                "ER00000040" -> {
                    "Falta Tiempo en empresa meses"
                }
                "ER00000041" -> {
                    "Tiempo en empesa en meses mayor a 2 caracteres"
                }
                "ER00000042" -> {
                    "Tiempo en empresa meses no es numerico"
                }
                "ER00000043" -> {
                    "Tiempo en empresa meses mayor a 11"
                }
                "ER00000044" -> {
                    "Falta ocupación"
                }
                "ER00000045" -> {
                    "Ocupación mayor a 2 caracteres"
                }
                "ER00000046" -> {
                    "Ocupación caracteres invalidos"
                }
                "ER00000047" -> {
                    "Falta Ingreso mensual"
                }
                "ER00000048" -> {
                    "Ingreso mensual mayor a 2 caracteres"
                }
                "ER00000049" -> {
                    "Ingreso mensual caracteres invalidos"
                }
                "ER00000050" -> {
                    "Falta DireccionEmpleo"
                }
                "ER00000051" -> {
                    "Falta Ciudad empleo"
                }
                "ER00000052" -> {
                    "Falta Estado Empleo"
                }
                "ER00000053" -> {
                    "Estado Empleo mayor a 2 caracteres"
                }
                "ER00000054" -> {
                    "Falta CP Empleo"
                }
                "ER00000055" -> {
                    "CP Empleo mayor a 5 caracteres"
                }
                "ER00000056" -> {
                    "CP Empleo debe ser numerico"
                }
                "ER00000057" -> {
                    "Falta Telefono Empleo"
                }
                "ER00000058" -> {
                    "telefono empleo debe ser 10 caracteres"
                }
                "ER00000059" -> {
                    "telefono empleo es numerico"
                }
                "ER00000060" -> {
                    "extension diferente de 4 digitos"
                }
                "ER00000061" -> {
                    "OtroIngresos mayor a 10 posiciones"
                }
                "ER00000062" -> {
                    "OtroIngresos es númerico"
                }
                "ER00000063" -> {
                    "Falta RFC"
                }
                "ER00000064" -> {
                    "RFC mal escrito"
                }
                "ER00000065" -> {
                    "Tarjeta Credito es mayor 20 caractes"
                }
                "ER00000066" -> {
                    "Tarjeta Credito es númerico"
                }
                "ER00000067" -> {
                    "Email sin estructura"
                }
                "ER00000068" -> {
                    "No hay colonia de la referencia 1"
                }
                "ER00000069" -> {
                    "No hay Telefono 1"
                }
                "ER00000070" -> {
                    "Telefono 1 tiene que ser 10 posiciones"
                }
                "ER00000071" -> {
                    "Telefono Referencia1 no es númerico"
                }
                "ER00000072" -> {
                    "No hay parentesco 1"
                }
                "ER00000073" -> {
                    "Parentesco 1 tiene que ser 1 posicion"
                }
                "ER00000074" -> {
                    "Parentesco 1 caracteres invalidos"
                }
                "ER00000075" -> {
                    "No hay colonia de la referencia 2"
                }
                "ER00000076" -> {
                    "No hay Telefono 2"
                }
                "ER00000077" -> {
                    "Telefono 2 tiene que ser 10 posiciones"
                }
                "ER00000078" -> {
                    "Telefono Referencia2 no es númerico"
                }
                "ER00000079" -> {
                    "No hay parentesco 2"
                }
                "ER00000080" -> {
                    "Parentesco 2 tiene que ser 1 posicion"
                }
                "ER00000081" -> {
                    "Parentesco 2 caracteres invalidos"
                }
                "ER00000082" -> {
                    "Telefono 3 tiene que ser 10 posiciones"
                }
                "ER00000083" -> {
                    "Telefono Referencia3 no es númerico"
                }
                "ER00000084" -> {
                    "Parentesco 3 tiene que ser 1 posicion"
                }
                "ER00000085" -> {
                    "Parentesco 3 caracteres invalidos"
                }
                "ER00000086" -> {
                    "Falta Genero"
                }
                "ER00000087" -> {
                    "Genero mayor a 1 carácter"
                }
                "ER00000088" -> {
                    "Genero caracteres invalidos"
                }
                "ER00000089" -> {
                    "Falta Starjeta"
                }
                "ER00000090" -> {
                    "STarjeta mayor a 2 caracteres"
                }
                "ER00000091" -> {
                    "STarjeta caracteres invalidos"
                }
                "ER00000092" -> {
                    "Digitos tienen que ser 4"
                }
                "ER00000093" -> {
                    "Digitos tienen que ser numerico"
                }
                "ER00000094" -> {
                    "Falta Shipotecario"
                }
                "ER00000095" -> {
                    "SHipotecario mayor a 2 caracteres"
                }
                "ER00000096" -> {
                    "SHipotecario caracteres invalidos"
                }
                "ER00000097" -> {
                    "Falta Sautomotriz"
                }
                "ER00000098" -> {
                    "SAutomotriz mayor a 2 caracteres"
                }
                "ER00000099" -> {
                    "SAutomotriz caracteres invalidos"
                }
                "ER00000100" -> {
                    "Falta Autorizacion"
                }
                "ER00000101" -> {
                    "Autorizacion mayor a 2 caracteres"
                }
                "ER00000102" -> {
                    "Autorizacion caracteres invalidos"
                }
                "ER00000103" -> {
                    "Celudar debe ser obligatorio"
                }
                "ER00000104" -> {
                    "Celular debe ser 10 posiciones"
                }
                "ER00000105" -> {
                    "Celular debe ser numerico"
                }

                "UnsupportedApiVersion" -> {
                    "The HTTP resource that matches the request URI 'http://203.0.113.10->6062/credito-sears/v1/cards/movements' does not support HTTP method 'GET'."
                }

                "ERR000" -> {
                    "Error no especificado contactar sistemas"
                }
                "ERR001" -> {
                    "Número de tarjeta inválida, verifique…"
                }
                "ERR002" -> {
                    "Nombre inválido, verifique…"
                }
                "ERR003" -> {
                    "Tarjeta con código de rechazo"
                }
                "ERR004" -> {
                    "Cuenta con atraso"
                }
                "ERR005" -> {
                    "Tarjeta con límite de crédito en cero"
                }
                "ERR006" -> {
                    "Error técnico"
                }
                "ERR007" -> {
                    "¡Lo sentimos!, no puedes registrar esta tarjeta ya se encuentra asociada a otra cuenta SEARS."
                }
                "ERR008" -> {
                    "no se tiene el error registrado en los datos de sears"
                }
                "ERR009" -> {
                    "no se tiene el error registrado en los datos de sears"
                }
                "ERR010" -> {
                    "Número de tarjeta o usuario incorrecto"
                }
                "ERR011" -> {
                    "Error no especificado contactar sistemas"
                }
                "ERR029" -> {
                    "no se tiene el error registrado en los datos de sears"
                }

                else -> {

                    "Fuera de linea"
                }
            }
        }

    }
}
