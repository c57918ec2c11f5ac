package com.qualara.licensing.resources;

import java.util.ListResourceBundle;

/**
 * French bundle. The file names under the *_IMG keys are the same in every locale, and only the
 * display text changes.
 */
public class CommuterResBundle_fr extends ListResourceBundle
{
	/** Array de paires de Clef/Valeur. */
	static Object[][] contents =
		{{ "IDS_TITLE", "Utilitaire nomade SPSS"},
		 { "IDS_EXIT", "Quitter"},
		 { "IDS_CHECKIN", "Remise"},
		 { "IDS_CHECKOUT", "Emprunt"},
		 { "IDS_DURATION_LABEL", "Durée (Jours) :"},
		 { "IDS_DIALOG_IMG", "wlscommute.PNG"},
		 { "IDS_HOSTNODE_TREE_IMG", "hostnode.PNG"},
		 { "IDS_CHECKOUT_TREE_IMG", "checkout.PNG"},
		 { "IDS_OUTTHERE_TREE_IMG", "outthere.PNG"},
		 { "IDS_EMPTY_TREE_IMG", "empty.PNG"},
		 { "IDS_OPEN_TREE_IMG", "130.PNG"},
		 { "IDS_CLOSE_TREE_IMG", "131.PNG"},
		 { "IDS_ERR_INVALID_DUR", "n'est pas valide. Veuillez entrer un nombre compris entre 1 "},
		 { "IDS_ERR_NO_ENV","Erreur : aucun serveur fourni pour 'DaemonHost' dans spssprod.inf "
		  + "ou la variable d'environnement 'LSHOST'."},
		 { "IDS_ERR_INIT_FAIL", "Erreur : Echec de l'initialisation, serveur non joignable."},
		 { "IDS_ERR_CHECKOUT", "Erreur pendant l'emprunt, avec le code d'erreur : "},
		 { "IDS_ERR_CHECKIN", "Erreur pendant la remise, avec le code d'erreur : "},
		 { "ERR_noError", "Aucune erreur"}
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
		// ListResourceBundle copies this array into its own map on the first lookup, so later
		// edits to contents are not seen. With a duplicate key, the later pair wins.
		return contents ;
	}
	
} // class CommuterResBundle_fr
