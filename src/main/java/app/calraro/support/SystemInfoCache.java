/*
 * Fetches the system info from the API, downloads the genre and category images it lists into a
 * "system" folder under the app's data directory, and serves names and drawables from one shared
 * instance. load must finish once before the getters are used: until then systemInfo is null and
 * every getter except isLoaded throws IllegalStateException. Images are found on disk by file
 * names built from their ids, so load and the drawable getters have to use the same naming.
 */
package app.calraro.support;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import api.ApiClient;
import exception.ApiException;
import logging.Logger;

import io.swagger.client.model.SystemGenreItem;
import io.swagger.client.model.SystemInfo;
import io.swagger.client.model.SystemInfoCategoryItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * システム情報と関連画像を取得・保持するユーティリティ。
 */
public class SystemInfoCache {

	/**
	 * Created eagerly when the class loads; getInstance always returns this one object, so the
	 * loaded state is shared by every caller.
	 */
	private static SystemInfoCache instance = new SystemInfoCache();

	/**
	 * Stays null until a load completes all its downloads; a failed load leaves the previous value
	 * in place.
	 */
	private SystemInfo systemInfo;

	private SystemInfoCache(){
		this.systemInfo = null;
	}

	/**
	 * A blocking network call, so it must not run on the main thread. The whole body of a 2xx
	 * response is read into memory and then written to f, replacing any earlier file of that name.
	 */
	private void downloadFile(OkHttpClient client, String url, File f) throws IOException
	{
		Request request = new Request.Builder().url(url).get().build();
		Response response = client.newCall(request).execute();
		// An error body is not an image, so nothing is written and f keeps any earlier file.
		if (!response.isSuccessful()) {
			response.close();
			return;
		}
		OutputStream os = null;
		try {
			os = new FileOutputStream(f);
			os.write(response.body().bytes());
		} finally{
			try {
				if (os != null) os.close();
			} catch (IOException e) {
				Logger.logException(e);
			}
		}

	}

	private File getSystemDir(Context context)
	{
		// ContextCompat.getDataDir gives the app's private data directory; every image sits
		// directly in its "system" child.
		return new File(ContextCompat.getDataDir(context), "system");
	}

	private String genreFileName(int genreId)
	{
		// E.g. genreId 3 gives "genre_3"; load writes this name and getGenreDrawable reads it.
		return "genre_" + genreId;
	}

	private String categoryFileName(int categoryId)
	{
		return "category_" + categoryId;
	}

	public static SystemInfoCache getInstance(){
		return instance;
	}

	public int getCategoryCount(){
		if (this.systemInfo == null){
			throw new IllegalStateException("システム情報が取得されていません。");
		}
		return this.systemInfo.getSystemInfoCategores().size();
	}

	public Drawable getGenreDrawable(Context context, int genreId){
		if (this.systemInfo == null){
			throw new IllegalStateException("システム情報が取得されていません。");
		}
		for(SystemGenreItem genreItem : this.systemInfo.getSystemGenres()){
			// A matching genre with no icon URL gives null without touching disk; otherwise the
			// file named from the id is decoded, and if it is missing or unreadable BitmapFactory
			// returns null, giving a BitmapDrawable with no bitmap.
			if (genreItem.getGenreId() == genreId && genreItem.getGenreIconImageUrl() == null){
				return null;
			}
		}
        File systemDir = getSystemDir(context);
        File f = new File(systemDir, genreFileName(genreId));
        return new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(f.getAbsolutePath()));
	}

	public int getGenreCount(){
		if (this.systemInfo == null){
			throw new IllegalStateException("システム情報が取得されていません。");
		}
		return this.systemInfo.getSystemGenres().size();
	}

	public String getGenreName(int genreId){
		if (this.systemInfo == null){
			throw new IllegalStateException("システム情報が取得されていません。");
		}
		for(SystemGenreItem genreItem : this.systemInfo.getSystemGenres()){
			if (genreId == genreItem.getGenreId()){
				return genreItem.getGenreName();
			}
		}
		// Reached when no genre has this id; when ids repeat, the first match above wins.
		throw new IllegalArgumentException("ジャンルIDが不正です。");
	}

	public Drawable getCategoryDrawable(Context context, int categoryId){
		if (this.systemInfo == null){
			throw new IllegalStateException("システム情報が取得されていません。");
		}
		for(SystemInfoCategoryItem categoryItem : this.systemInfo.getSystemInfoCategores()){
			// Same rule as getGenreDrawable: null for a matching category without an image URL,
			// otherwise the file named from the id is decoded.
			if (categoryItem.getInfoCategoryId() == categoryId && categoryItem.getInfoCategoryImageUrl() == null){
				return null;
			}
		}
        File systemDir = getSystemDir(context);
        File f = new File(systemDir, categoryFileName(categoryId));
        return new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(f.getAbsolutePath()));
	}

	public String getCategoryName(int categoryId){
		if (this.systemInfo == null){
			throw new IllegalStateException("システム情報が取得されていません。");
		}
		for(SystemInfoCategoryItem categoryItem : this.systemInfo.getSystemInfoCategores()){
			if (categoryId == categoryItem.getInfoCategoryId()){
				return categoryItem.getInfoCategoryName();
			}
		}
		throw new IllegalArgumentException("情報カテゴリIDが不正です。");
	}

	public boolean isLoaded(){
		return this.systemInfo != null;
	}

	public void load(Context context) throws ApiException, IOException
	{
		// execute() runs the request on the calling thread, so load blocks for the API call and
		// for every image download after it.
		retrofit2.Response<SystemInfo> result = ApiClient.getInstance(context).getSystemsApi().systemsSystemInfoGet().execute();
		if (!result.isSuccessful()){
			throw new ApiException("システム情報の取得");
		}
		SystemInfo systemInfo = result.body();
		File systemDir = getSystemDir(context);
		if (systemDir.exists()) systemDir.delete();
		systemDir.mkdirs();
		OkHttpClient client = new OkHttpClient.Builder().build();
		for(SystemGenreItem genreItem : systemInfo.getSystemGenres()){
			// Items without a URL get no file, which matches the drawable getters returning null
			// for them before they look at disk.
			if (genreItem.getGenreIconImageUrl() != null){
                downloadFile(client, genreItem.getGenreIconImageUrl(),
                        new File(systemDir, genreFileName(genreItem.getGenreId())));
			}
		}
		for(SystemInfoCategoryItem categoryItem : systemInfo.getSystemInfoCategores()) {
			if (categoryItem.getInfoCategoryImageUrl() != null) {
                downloadFile(client, categoryItem.getInfoCategoryImageUrl(),
                        new File(systemDir, categoryFileName(categoryItem.getInfoCategoryId())));
			}
		}

		// Assigned last, so isLoaded turns true only after every image download has returned; an
		// ApiException or IOException above leaves the earlier state.
		this.systemInfo = systemInfo;
	}
}
