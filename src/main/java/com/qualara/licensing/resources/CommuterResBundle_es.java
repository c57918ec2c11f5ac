package com.qualara.licensing.resources;

import java.util.ListResourceBundle;

/**
 * Spanish bundle, picked by the "_es" suffix. Its keys must match the other locale bundles,
 * because a key found nowhere in the chain makes getString throw MissingResourceException.
 */
public class CommuterResBundle_es extends ListResourceBundle
{
	/** Array de paires de Clef/Valeur. */
	static Object[][] contents =
		{{ "IDS_TITLE", "Utilidad de licencias portátiles de SPSS"},
		 { "IDS_EXIT", "Salir"},
		 { "IDS_CHECKIN", "Introducir"},
		 { "IDS_CHECKOUT", "Extraer"},
		 { "IDS_DURATION_LABEL", "Duración (días):"},
		 { "IDS_DIALOG_IMG", "wlscommute.PNG"},
		 { "IDS_HOSTNODE_TREE_IMG", "hostnode.PNG"},
		 { "IDS_CHECKOUT_TREE_IMG", "checkout.PNG"},
		 { "IDS_OUTTHERE_TREE_IMG", "outthere.PNG"},
		 { "IDS_EMPTY_TREE_IMG", "empty.PNG"},
		 { "IDS_OPEN_TREE_IMG", "130.PNG"},
		 { "IDS_CLOSE_TREE_IMG", "131.PNG"},
		 { "IDS_ERR_INVALID_DUR", "no es válido. Introduzca un número comprendido entre 1 y "},
		 { "IDS_ERR_NO_ENV", "Error: no se ha especificado ningún servidor para 'DaemonHost' en spssprod.inf o en la variable de entorno 'LSHOST'."},
		 { "IDS_ERR_INIT_FAIL", "Error: error de inicialización, no se puede alcanzar el servidor."},
		 { "IDS_ERR_CHECKOUT", "Error al adquirir con código de error: "},
		 { "IDS_ERR_CHECKIN", "Error al devolver con código de error: "},
		 { "ERR_noError","Sin error"}
		};

	private final static String IMAGES_DIR = "com/qualara/licensing/resources/images/";

	/**
	 * Retourne le répertoire contenant les images.
	 *
	 * @return un string
	 */
	public static String getImageFolder()
	{
		return IMAGES_DIR;
	}
	
	/**
	 * Retourne le nom par défaut du bundle de ressources.
	 *
	 * @return un string
	 */
	public static String getDefaultResourceBundleName()
	{
		// Base name with no locale suffix. It must equal this package plus the class-name prefix,
		// or getBundle finds no bundle at all.
		return "com.qualara.licensing.resources.CommuterResBundle" ;
	}
	
	/**
	 * Retourne le contenu du bundle.
	 *
	 * @return un tableau de paires Clef/Valeur
	 */
	@Override
	public Object[][] getContents()
	{
		return contents ;
	}
	
} // class CommuterResBundle_es
