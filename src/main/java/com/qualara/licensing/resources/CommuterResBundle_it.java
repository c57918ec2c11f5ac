package com.qualara.licensing.resources;

import java.util.ListResourceBundle;

/**
 * Italian bundle. Every value is a String, so getString works for each key without a
 * ClassCastException.
 */
public class CommuterResBundle_it extends ListResourceBundle
{
	/** Array de paires de Clef/Valeur. */
	static Object[][] contents =
		{{ "IDS_TITLE", "SPSS Commuter Utility"},
		 { "IDS_EXIT", "Esci"},
		 { "IDS_CHECKIN", "Check-in"},
		 { "IDS_CHECKOUT", "Check-out"},
		 { "IDS_DURATION_LABEL", "Durata(giorni):"},
		 { "IDS_DIALOG_IMG", "wlscommute.PNG"},
		 { "IDS_HOSTNODE_TREE_IMG", "hostnode.PNG"},
		 { "IDS_CHECKOUT_TREE_IMG", "checkout.PNG"},
		 { "IDS_OUTTHERE_TREE_IMG", "outthere.PNG"},
		 { "IDS_EMPTY_TREE_IMG", "empty.PNG"},
		 { "IDS_OPEN_TREE_IMG", "130.PNG"},
		 { "IDS_CLOSE_TREE_IMG", "131.PNG"},
		 { "IDS_ERR_INVALID_DUR", "non valido. Immettere un numero intero compreso tra 1 e "},
		 { "IDS_ERR_NO_ENV", "Errore: non è disponibile alcun server per 'DaemonHost' nel file "
							 + "spssprod.inf o la variabile di ambiente 'LSHOST'."},
		 { "IDS_ERR_INIT_FAIL", "Errore: inizializzazione non riuscita, server non raggiungibile."},
		 { "IDS_ERR_CHECKOUT", "Errore durante il check-out con codice: "},
		 { "IDS_ERR_CHECKIN", "Errore durante il check-in con codice: "},
		 { "ERR_noError", "Nessun errore"}
     };

	private final static String IMAGES_DIR = "com/qualara/licensing/resources/images/";

	/**
	 * Retourne le répertoire contenant les images.
	 *
	 * @return un string
	 */
	public static String getImageFolder()
	{
		// The path has no leading slash, which suits ClassLoader.getResource. Class.getResource
		// would resolve it relative to this class's package instead.
		return IMAGES_DIR;
	}
	
	/**
	 * Retourne le nom par défaut du bundle de ressources.
	 *
	 * @return un string
	 */
	public static String getDefaultResourceBundleName()
	{
		// This must stay identical across all locale bundles so that one getBundle call can reach
		// every translation.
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
	
} // class CommuterResBundle_it
