package com.qualara.licensing.resources;

import java.util.ListResourceBundle;

/**
 * German bundle, picked by ResourceBundle.getBundle from the "_de" suffix on the base name. A key
 * that is missing here falls back to the base bundle.
 */
public class CommuterResBundle_de extends ListResourceBundle
{
	/** Array de paires de Clef/Valeur. */
	static Object[][] contents =
		{{ "IDS_TITLE", "SPSS-Pendler-Dienstprogramm"},
		 { "IDS_EXIT", "Beenden"},
		 { "IDS_CHECKIN", "Ankoppeln"},
		 { "IDS_CHECKOUT", "Abkoppeln"},
		 { "IDS_DURATION_LABEL", "Dauer (Tage):"},
		 { "IDS_DIALOG_IMG", "wlscommute.PNG"},
		 { "IDS_HOSTNODE_TREE_IMG", "hostnode.PNG"},
		 { "IDS_CHECKOUT_TREE_IMG", "checkout.PNG"},
		 { "IDS_OUTTHERE_TREE_IMG", "outthere.PNG"},
		 { "IDS_EMPTY_TREE_IMG", "empty.PNG"},
		 { "IDS_OPEN_TREE_IMG", "130.PNG"},
		 { "IDS_CLOSE_TREE_IMG", "131.PNG"},
		 { "IDS_ERR_INVALID_DUR", "ist ungültig. Geben Sie eine Zahl ein zwischen 1 und "},
		 { "IDS_ERR_NO_ENV", "Fehler: Kein Server für 'DaemonHost' in spssprod.inf oder " + "Umgebungsvariable 'LSHOST' angegeben."},
		 { "IDS_ERR_INIT_FAIL", "Fehler: Initialisierungsfehler, Server nicht erreichbar."},
		 { "IDS_ERR_CHECKOUT", "Fehler beim Abkoppeln, Fehlercode: "},
		 { "IDS_ERR_CHECKIN", "Fehler beim Ankoppeln, Fehlercode: "},
		 { "ERR_noError", "Kein Fehler"}
		};

	/**
	 * Slash-separated classpath path ending in a slash, so an image name appends directly:
	 * "hostnode.PNG" gives "com/qualara/licensing/resources/images/hostnode.PNG".
	 */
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
		// Returns the shared static array, which is read on the first lookup. A null key or value
		// in it throws NullPointerException.
		return contents ;
	}
	
} // class CommuterResBundle_de
