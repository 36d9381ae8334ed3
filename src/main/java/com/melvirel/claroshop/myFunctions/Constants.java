/*
 * Shared constants: integer connection-type codes, the environment name, relative API path
 * prefixes for landing and corner content, and lowercase order-status label texts.
 */
package com.melvirel.claroshop.myFunctions;

public class Constants {

    /**
     * The codes are distinct but not consecutive, so compare against these names rather than
     * looping over a numeric range.
     */
    public static final int TYPE_CONN_YOTPO = 2;
    public static final int TYPE_CONN_ANTEATER = 1;
    public static final int TYPE_CONN_GAMMA = 11;
    public static final int TYPE_CONN_CSAPI_CLARO = 9;
    public static final int TYPE_CONN_T1 = 8;
    public static final int TYPE_CONN_DEV_CLARO = 3;
    public static final int TYPE_CONN_RELEASE_CLARO = 5;
    public static final int TYPE_CONN_CLARO = 6;

    public static final String ENVIROMENT = "prod";

    //es paths
    public static final String PATH_LANDING = "app/v1/landing/";
    public static final String PATH_CORNERS = "app/v1/corners/";

    public static final String LABEL_AUTORIZADO = "pedido autorizado";
    public static final String LABEL_EN_CAMINO = "en camino";
    public static final String LABEL_PROCESO_RECOLECCION = "en proceso de recolección";
    public static final String LABEL_PREPARANDO_PRODUCTO = "preparando tu producto";

}
