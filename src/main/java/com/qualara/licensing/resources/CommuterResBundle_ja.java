package com.qualara.licensing.resources;

import java.util.ListResourceBundle;

/**
 * Japanese bundle. These non-ASCII literals come out right only when the source is compiled with
 * its actual encoding.
 */
public class CommuterResBundle_ja extends ListResourceBundle
{
	/** Array de paires de Clef/Valeur. */
	static Object[][] contents =
		{{ "IDS_TITLE", "SPSS コミュータ ユーティリティ"},
		 { "IDS_EXIT", "終了"},
		 { "IDS_CHECKIN", "チェックイン"},
		 { "IDS_CHECKOUT", "チェックアウト"},
		 { "IDS_DURATION_LABEL", "期間 (日数):"},
		 { "IDS_DIALOG_IMG", "wlscommute.PNG"},
		 { "IDS_HOSTNODE_TREE_IMG", "hostnode.PNG"},
		 { "IDS_CHECKOUT_TREE_IMG", "checkout.PNG"},
		 { "IDS_OUTTHERE_TREE_IMG", "outthere.PNG"},
		 { "IDS_EMPTY_TREE_IMG", "empty.PNG"},
		 { "IDS_OPEN_TREE_IMG", "130.PNG"},
		 { "IDS_CLOSE_TREE_IMG", "131.PNG"},
		 { "IDS_ERR_INVALID_DUR", "が無効です。1 から次の数までの数字を入力してください: "},
		 { "IDS_ERR_NO_ENV", "エラー: spssprod.inf の DaemonHost または環境変数 LSHOST に指定されているサーバーがありません。"},
		 { "IDS_ERR_INIT_FAIL", "エラー: 初期化に失敗しました。サーバーに接続できません。"},
		 { "IDS_ERR_CHECKOUT", "次のエラー コードでチェックアウトするときにエラーが発生しました: "},
		 { "IDS_ERR_CHECKIN", "次のエラー コードでチェックインするときにエラーが発生しました: "},
		 { "ERR_noError", "エラーはありません"}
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
		// Returns the static array itself, so a change made through this reference affects every
		// instance of the bundle.
		return contents ;
	}
	
} // class CommuterResBundle_ja
