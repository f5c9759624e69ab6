package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.model.w0
import com.caverock.androidsvg.SVG
import java.io.InputStream

/**
 * Glide配置的模块
 *
 * 配置OkHttp加载图片
 */
@GlideModule
class MyAppGlideModule : com.bumptech.glide.module.a() {

	/**
	 * Swaps in the OkHttp loader and adds SVG decoding; runs when Glide initialises.
	 */
	override fun a(context: Context, glide: Glide, registry: Registry) {
		// register ModelLoaders here.
		// 替换为 OkHttp 加载器工厂，拆除被替换的工厂并清空缓存
		val loaderFactory = com.bumptech.glide.integration.okhttp3.e()
		val modelLoaderRegistry = registry.a
		// Holding the registry lock keeps other threads from seeing the factories half-replaced.
		synchronized(modelLoaderRegistry) {
			for (oldFactory in modelLoaderRegistry.a.g(loaderFactory) as ArrayList<w0>) {
				oldFactory.c()
			}
			modelLoaderRegistry.b.a.clear()
		}
		// 注册SVG解码器
		registry.k(SVG::class.java, PictureDrawable::class.java, com.bumptech.glide.svg.b()) // 注册 SVG 转 PictureDrawable 的转码器
		// 注册 InputStream 转 SVG 的解码器
		registry.a(com.bumptech.glide.svg.a(), InputStream::class.java, SVG::class.java, "legacy_append")
	}
}
