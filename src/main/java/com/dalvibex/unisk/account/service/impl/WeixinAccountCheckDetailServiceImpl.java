/*
 * Serves check-detail rows by passing each CRUD and paging call straight to the injected
 * WeixinAccountCheckDetailDao, and builds an Excel export of one check's results. The export loads
 * every detail for a checkId and writes them through ExcelUtil into a uniquely named .xls file in
 * the JVM temp directory. It then opens a buffered stream on that file and deletes the file. The
 * caller owns the returned stream and should close it.
 */
package com.dalvibex.unisk.account.service.impl;

import com.dalvibex.api.util.ExcelUtil;
import com.dalvibex.unisk.account.dao.WeixinAccountCheckDetailDao;
import com.dalvibex.unisk.account.entity.WeixinAccountCheckDetailEntity;
import com.dalvibex.unisk.account.service.WeixinAccountCheckDetailService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.jeecgframework.minidao.pojo.MiniDaoPage;
import org.springframework.stereotype.Service;

/**
 * @Title: ServiceImpl
 * @Description: 公众号检查明细
 */
@Service("weixinAccountCheckDetailService")
public class WeixinAccountCheckDetailServiceImpl implements WeixinAccountCheckDetailService{

	@Resource
	private WeixinAccountCheckDetailDao weixinAccountCheckDetailDao;

	@Override
	public WeixinAccountCheckDetailEntity get(String id){
		return weixinAccountCheckDetailDao.get(id);
	}
	
	@Override
	public int update(WeixinAccountCheckDetailEntity weixinAccountCheckDetail){
		return weixinAccountCheckDetailDao.update(weixinAccountCheckDetail);
	}

	@Override
	public void insert(WeixinAccountCheckDetailEntity weixinAccountCheckDetail){
		weixinAccountCheckDetailDao.insert(weixinAccountCheckDetail);
	}

	@Override
	public MiniDaoPage<WeixinAccountCheckDetailEntity> getAll(
			WeixinAccountCheckDetailEntity weixinAccountCheckDetail, int page, int rows) {
		return weixinAccountCheckDetailDao.getAll(weixinAccountCheckDetail, page, rows);
	}
	
	@Override
	public void delete(WeixinAccountCheckDetailEntity weixinAccountCheckDetail){
		weixinAccountCheckDetailDao.delete(weixinAccountCheckDetail);
	}

	/**
     * 导出公众号检查结果明细
     * @param checkId
     */
    @Override
    public InputStream exportExcel(String checkId) throws FileNotFoundException {

        //先将数据内容查询出来
        List<WeixinAccountCheckDetailEntity> accountCheckDetails = weixinAccountCheckDetailDao.getCheckDetail(checkId);

        // The random UUID name keeps concurrent exports from writing to the same temp file.
        File file = new File(System.getProperty("java.io.tmpdir"), UUID.randomUUID() + ".xls");
        OutputStream os = new FileOutputStream(file);
        // Writes the fetched rows under the sheet title 公众号检查结果, passing the entity class as the
        // row type.
        ExcelUtil.exportExcel("公众号检查结果",WeixinAccountCheckDetailEntity.class, accountCheckDetails, os);
        // This stream is opened before the file is deleted, while the file still exists at this
        // path.
        InputStream is = new BufferedInputStream(new FileInputStream(file.getPath()));
        //删除产生的临时文件
        file.delete();

        return is;
    }

}
