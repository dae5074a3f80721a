/*
 * Reconciles cached level ads (type 1) and banner ads (type 0) with the lists the server returns,
 * on the thread that AdManager.refreshAds starts. Each server entry is matched to a cached record
 * by ID and type. Unmatched entries get a downloaded icon and a new record. Matched ones have
 * their icon fetched again when the image URL changed, and their fields updated. Cached records
 * whose ID no longer appears on the server are removed together with their icons. Banners are also
 * collected into the owner's ads list and published to the shared data store under "banner". Any
 * exception ends the whole run and keeps the changes already made.
 */
package com.valvolio.slotRush2.server;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.api.StoragePaths;
import com.valvolio.slotRush2.api.UpdateHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

class  AdSyncTask implements Runnable{
		final AdManager owner ;
		
		AdSyncTask(AdManager adManager) {
			this.owner = adManager;
		}
		public void run() {
			try {
				// Without a network connection the run does nothing, so the cache and the
				// published banner list stay as they were.
				if (ApiClient.checkNetwork(false)) {
					JSONObject json = ApiClient.gameList();
					// Any status other than 200 skips both lists, so nothing is added, updated or
					// deleted.
					if (json.getInt("Status") == 200) {
						JSONArray dataFree = json.getJSONArray("LevelAD");
						JSONArray dataBanner = json.getJSONArray("BannerAD");
						// 取本地，服务器没有的=去掉
						// 服务器有本地没有的=增加
						ArrayList<com.valvolio.slotRush2.model.PlayerInfo> localLevelAdApps = owner.cache.loadByBanner(1);
						String imageUrl, appUrl, packageName, cnName, webUrl, token, levelId;
						String enName;// AppEnName
						int id ;
						// Each entry's names, image, URLs and package are read with getString, so
						// an entry missing any of them throws and stops the sync at that point. ID
						// and LevelID use opt reads and default to 0 and an empty string.
						for (int i = 0; i < dataFree.length(); i++) {
							JSONObject object_ = dataFree.getJSONObject(i);
							
							// A fresh random token per new server entry names the icon file and is
							// stored as the record's token, which removeAd later uses to find the
							// icon.
							token = UUID.randomUUID().toString();
							id = object_.optInt("ID");
							cnName = object_.getString("AppCnName"); // 中文游戏名称
							enName = object_.getString("AppEnName"); // 英文游戏名称; banner名字
							imageUrl = object_.getString("Image"); // 图片_
							webUrl = object_.getString("WebUrl");
							appUrl = object_.getString("AppUrl");
							packageName = object_.getString("Package");
							
							levelId = object_.optString("LevelID");
							
							// The match key is the server ID, stored as the ad id, and the ad
							// type.
							com.valvolio.slotRush2.model.PlayerInfo localFreeGame = owner.findAd(localLevelAdApps, id,1);
							if (localFreeGame == null) {
								com.valvolio.slotRush2.model.PlayerInfo localGame = new com.valvolio.slotRush2.model.PlayerInfo(token, id, 1, cnName, enName, imageUrl, webUrl, appUrl, packageName, levelId, false, 0L);
								// 下载图片
								InputStream inputStream = UpdateHelper.openGetConnection(imageUrl).getInputStream();
								// The icon is saved under the new token before insert runs, so if
								// opening or writing the download throws, the record is never
								// inserted.
								String iconPath = StoragePaths.getFreeGameIconPath(token);
								UpdateHelper.writeStream(inputStream, iconPath);
								
								owner.cache.insert(localGame);
							} else {
								// 1_下载图片  服务器数据和本地数据不一致，原因：游戏改图片==更改
								if (!localFreeGame.getIconUrl().equals( imageUrl)) {
									// Only a changed image URL triggers a download. The new icon
									// overwrites the file under the record's existing token, so
									// its path stays the same.
									InputStream inputStream = UpdateHelper.openGetConnection(imageUrl).getInputStream();
									String iconPath = StoragePaths.getFreeGameIconPath(localFreeGame.getToken());
									UpdateHelper.writeStream(inputStream, iconPath);
								}
								// 修改数据库游戏信息
								localFreeGame.setAdId(id);
								localFreeGame.setAdType(1);
								localFreeGame.setCnName(cnName);
								localFreeGame.setEnName(enName);
								localFreeGame.setIconUrl(imageUrl);
								localFreeGame.setPackageName(packageName);
								localFreeGame.setAppUrl(appUrl);
								localFreeGame.setLevelId(levelId);
								
								// update persists the fields changed on the same object the local
								// list holds, so the deletion pass below works on the new values.
								owner.cache.update(localFreeGame);
							}
						}
						// 本地有服务器没有的=删除;
						for (com.valvolio.slotRush2.model.PlayerInfo info : localLevelAdApps) {
							// A cached level ad is kept only if some server entry has its ad id.
							// For example, local ids 3 and 8 against server ids 3 and 5 keep 3 and
							// remove 8 with its icon. Records inserted above are not in
							// localLevelAdApps, so this pass never checks them.
							boolean isServerAppExist = false;
							for (int i = 0; i < dataFree.length(); i++) {
								JSONObject object_ = dataFree.getJSONObject(i);
								int ident = object_.getInt("ID");
								if (info.getAdId() == ident && info.getAdType()==1) {
									isServerAppExist = true;
									break;
								}
							}
							if (!isServerAppExist) {
								// 删除本地图片
								owner.removeAd(info) ;
							}
						}
						
						// banner同免费游戏
						// 取本地，服务器没有的=去掉
						// 服务器有本地没有的=增加
						ArrayList<com.valvolio.slotRush2.model.PlayerInfo> localBannerAdApps =
								owner.cache.loadBannersAlt(0);
						
						// Banners follow the same steps with type 0. Every server banner, new or
						// matched, is also appended to owner.ads in server order.
						for (int i = 0; i < dataBanner.length(); i++) {
							JSONObject object_ = dataBanner.getJSONObject(i);
							token = UUID.randomUUID().toString();
							id = object_.optInt("ID");
							cnName = object_.getString("AppCnName"); // 中文游戏名称
							enName = object_.getString("AppEnName"); // 英文游戏名称; banner名字
							imageUrl = object_.getString("Image"); // 图片_
							webUrl = object_.getString("WebUrl");
							appUrl = object_.getString("AppUrl");
							packageName = object_.getString("Package");
							levelId = object_.optString("LevelID");
							
							com.valvolio.slotRush2.model.PlayerInfo localFreeGame = owner.findAd(localBannerAdApps, id,0);
							if (localFreeGame == null) {
								com.valvolio.slotRush2.model.PlayerInfo localGame = new com.valvolio.slotRush2.model.PlayerInfo(token, id, 0, cnName, enName, imageUrl, webUrl, appUrl, packageName, levelId, false, 0L);
								// 下载图片
								InputStream inputStream = UpdateHelper.openGetConnection(imageUrl).getInputStream();
								String iconPath = StoragePaths.getFreeGameIconPath(token);
								UpdateHelper.writeStream(inputStream, iconPath);
								owner.cache.insert(localGame);
								// For a new banner, the inserted record itself is what goes into
								// the published list.
								owner.ads.add(localGame) ;
							} else {
								// 1_下载图片  服务器数据和本地数据不一致，原因：游戏改图片==更改
								if (!localFreeGame.getIconUrl().equals( imageUrl)) {
									InputStream inputStream = UpdateHelper.openGetConnection(imageUrl).getInputStream();
									String iconPath = StoragePaths.getFreeGameIconPath(localFreeGame.getToken());
									UpdateHelper.writeStream(inputStream, iconPath);
								}
								
								// 修改数据库游戏信息
								localFreeGame.setAdType(0);
								localFreeGame.setAdId(id);
								localFreeGame.setCnName(cnName);
								localFreeGame.setEnName(enName);
								localFreeGame.setIconUrl(imageUrl);
								localFreeGame.setPackageName(packageName);
								localFreeGame.setAppUrl(appUrl);
								localFreeGame.setLevelId(levelId);
								
								owner.cache.update(localFreeGame);
								// The published entry is built from server values and the local
								// record's token, which names its icon, rather than from the record.
								com.valvolio.slotRush2.model.PlayerInfo baInfo = new com.valvolio.slotRush2.model.PlayerInfo(localFreeGame.getToken(), id, 0, cnName, enName, imageUrl, webUrl, appUrl, packageName, levelId, false, 0L);
								owner.ads.add(baInfo) ;
							}
						}
						// The banner list is published before stale cached banners are deleted. It
						// is built only from server entries, so the records removed below never
						// appear in it.
						owner.dataSource.put("banner", owner.ads) ;
						// 本地有服务器没有的=删除;
						for (com.valvolio.slotRush2.model.PlayerInfo info : localBannerAdApps) {
							// A cached banner is removed when no server banner has its ad id, the
							// same way as in the level-ad pass.
							boolean isServerAppExist = false;
							for (int i = 0; i < dataBanner.length(); i++) {
								JSONObject object_ = dataBanner.getJSONObject(i);
								int ident = object_.getInt("ID");
								if (info.getAdId() == ident && info.getAdType()==0) {
									isServerAppExist = true;
									break;
								}
							}
							if (!isServerAppExist) {
								// 删除本地图片
								owner.removeAd(info) ;
							}
						}
					}
				}
			} catch (Exception e) {
	            e.printStackTrace() ; 
			}
		}
	};
