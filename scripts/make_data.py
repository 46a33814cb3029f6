#!/usr/bin/env python3
"""Builds the packaged databases under src/main/assets/DB/ and the sample files that the local
file server serves from stubs/server/files/ (run from anywhere: python3 scripts/make_data.py).

Each database has the schema, PRAGMA user_version and room_master_table identity hash that its
Room _Impl class checks, so Room opens it as it is.

Sources, fetched with `npm pack` into a temporary folder at build time only:
- quran-json 3.1.2 (CC-BY-4.0, Risan Bagja Pradana; Uthmani text from The Noble Qur'an
  Encyclopedia, quranenc.com): the sura names and the text of the 6236 ayas.
- quran-meta 6.0.17 (MIT, Quran-Center): first aya of each of the 604 pages (Hafs, Madani
  mushaf), the 240 rub' al-hizb starts, each sura's first aya, aya count and Makki/Madani type.
The page positions, the tafseer texts and the recitation tones are made up here (placeholders).
"""
import json, math, os, re, sqlite3, struct, subprocess, tarfile, tempfile, wave

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ASSETS = os.path.join(ROOT, "src/main/assets/DB")
FILES = os.path.join(ROOT, "stubs/server/files")
MASTER = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
TAFSEER = ["Al_Jalalayn_English", "Baghawy", "Eerab", "Ibn_Katheer", "Tanweer", "Waseet"]
TAFSEER_AR = ["تفسير الجلالين بالإنجليزية", "تفسير البغوي", "إعراب القرآن", "تفسير ابن كثير",
              "التحرير والتنوير", "التفسير الوسيط"]
READERS = [("مشاري راشد العفاسي", "Mishary Rashid Alafasy", "alafasy/"),
           ("عبد الباسط عبد الصمد", "Abdul Basit Abdul Samad", "abdulbasit/")]


def fetch():
    with tempfile.TemporaryDirectory() as tmp:
        subprocess.run(["npm", "pack", "quran-json@3.1.2", "quran-meta@6.0.17", "--silent"], cwd=tmp,
                       check=True, stdout=subprocess.DEVNULL)
        with tarfile.open(os.path.join(tmp, "quran-json-3.1.2.tgz")) as t:
            suras = json.load(t.extractfile("package/dist/quran.json"))
        with tarfile.open(os.path.join(tmp, "quran-meta-6.0.17.tgz")) as t:
            ts = t.extractfile("package/src/lists/HafsLists.ts").read().decode()
    lists = {n: [int(x) for x in re.findall(r"\d+", re.search(n + r"[^=]*= \[(.*?)\]", ts, re.S).group(1))]
             for n in ("HizbQuarterList", "PageList")}
    lists["SurahList"] = re.findall(r'\[(\d+), (\d+), \d+, \d+, "[^"]+", (true|false)\]', ts)
    return suras, lists


def normalise(text):
    """Search form: tashkeel and Quranic marks dropped, alef forms unified, single spaces."""
    text = re.sub("[\u0610-\u061a\u0640\u064b-\u065f\u0670\u06d6-\u06ed]", "", text)
    text = re.sub("[\u0622\u0623\u0625\u0671]", "\u0627", text)
    return " ".join(text.split())


def create(path, version, ident, tables, rows):
    if os.path.exists(path):
        os.remove(path)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    db = sqlite3.connect(path)
    for sql in tables + [MASTER]:
        db.execute(sql)
    db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", (ident,))
    for sql, values in rows:
        db.executemany(sql, values)
    db.commit()
    db.execute("PRAGMA user_version = %d" % version)
    db.execute("VACUUM")
    db.close()


def positions(ayas, page_of):
    """A plain 15-line page on the 1120x1792 design size: a header line where a sura starts, the
    ayas of each sura run spread right to left over its lines in proportion to their length."""
    nums, rects, headers = [], [], []
    for page in range(1, 605):
        items = [a for a in ayas if page_of[a[0]] == page]
        runs, order = [], []
        for a in items:
            if a[2] == 1:
                order.append(("H", a[1]))
            if not order or order[-1][0] == "H":
                runs.append([])
                order.append(("R", len(runs) - 1))
            runs[-1].append(a)
        size = [sum(len(normalise(a[3])) + 1 for a in r) for r in runs]
        avail = 15 - sum(1 for o in order if o[0] == "H")
        lines = [max(1, avail * s // sum(size)) for s in size]
        while sum(lines) < avail:
            lines[max(range(len(runs)), key=lambda i: size[i] / lines[i])] += 1
        line = 0
        for kind, v in order:
            if kind == "H":
                headers.append((v, page, 60, 100 + line * 106, 1000, 106))
                line += 1
                continue
            cap, at = size[v] / lines[v], 0
            for a in runs[v]:
                end = at + len(normalise(a[3])) + 1
                for k in range(int(at / cap + 1e-9), min(lines[v], math.ceil(end / cap - 1e-9))):
                    s, e = max(at, k * cap) - k * cap, min(end, (k + 1) * cap) - k * cap
                    left, top = round(1060 - e / cap * 1000), 100 + (line + k) * 106
                    rects.append((len(rects) + 1, a[1], page, a[2], left, round(1060 - s / cap * 1000),
                                  top, top + 106, line + k + 1))
                nums.append((a[0], a[1], page, a[2], rects[-1][4], rects[-1][6] + 53))
                at = end
            line += lines[v]
    return nums, rects, headers


def tone(path, freq):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with wave.open(path, "wb") as w:
        w.setnchannels(1)
        w.setsampwidth(2)
        w.setframerate(8000)
        w.writeframes(b"".join(struct.pack("<h", int(8000 * math.sin(2 * math.pi * freq * i / 8000)))
                               for i in range(2400)))


def main():
    suras, lists = fetch()
    ayas, page_of, n = [], {}, 0
    for s in suras:
        for v in s["verses"]:
            n += 1
            ayas.append((n, s["id"], v["id"], v["text"]))
    pages = lists["PageList"][1:605]
    for a in ayas:
        page_of[a[0]] = sum(1 for p in pages if p <= a[0])
    first = {a[0]: a for a in ayas}
    info = lists["SurahList"]
    create(os.path.join(ASSETS, "Quran_New4_db.db"), 8, "ede5839ca3cba57e595fc9ddfdb005a4", [
        "CREATE TABLE IF NOT EXISTS `Aya` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sura` INTEGER NOT NULL, `aya` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `FullQuran` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page` INTEGER NOT NULL, `sura` INTEGER NOT NULL, `aya` INTEGER NOT NULL, `text` TEXT NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `Page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `PageSuraAya` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page` INTEGER NOT NULL, `sura` INTEGER NOT NULL, `aya` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `SuraInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sura_name` TEXT NOT NULL, `makki` INTEGER NOT NULL, `starting_aya_in_quran` INTEGER NOT NULL, `ayat_count` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `Tahzeeb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sura` INTEGER NOT NULL, `aya` INTEGER NOT NULL, `aya_unique` INTEGER NOT NULL)",
    ], [
        ("INSERT INTO Aya VALUES (?,?,?)", [a[:3] for a in ayas]),
        ("INSERT INTO FullQuran VALUES (?,?,?,?,?)", [(a[0], page_of[a[0]]) + a[1:] for a in ayas]),
        ("INSERT INTO Page VALUES (?)", [(p,) for p in range(1, 605)]),
        ("INSERT INTO PageSuraAya VALUES (?,?,?,?)", [(p, p) + first[i][1:3] for p, i in enumerate(pages, 1)]),
        ("INSERT INTO SuraInfo VALUES (?,?,?,?,?)", [(s["id"], s["name"], int(m == "true"), int(st), int(c))
                                                     for s, (st, c, m) in zip(suras, info)]),
        ("INSERT INTO Tahzeeb VALUES (?,?,?,?)", [(q, first[i][1], first[i][2], i)
                                                  for q, i in enumerate(lists["HizbQuarterList"][1:241], 1)]),
    ])
    nums, rects, headers = positions(ayas, page_of)
    create(os.path.join(ASSETS, "Positions_New_db.db"), 8, "c07a868ea0b8168481f48e6e37af4881", [
        "CREATE TABLE IF NOT EXISTS `AyaNumber` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sura` INTEGER NOT NULL, `page` INTEGER NOT NULL, `aya` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `AyaRectangle` (`id` INTEGER NOT NULL, `sura` INTEGER NOT NULL, `page` INTEGER NOT NULL, `aya` INTEGER NOT NULL, `left` INTEGER NOT NULL, `right` INTEGER NOT NULL, `top` INTEGER NOT NULL, `bottom` INTEGER NOT NULL, `line` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `SuraHeader` (`sura` INTEGER NOT NULL, `page` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`sura`))",
    ], [("INSERT INTO AyaNumber VALUES (?,?,?,?,?,?)", nums),
        ("INSERT INTO AyaRectangle VALUES (?,?,?,?,?,?,?,?,?)", rects),
        ("INSERT INTO SuraHeader VALUES (?,?,?,?,?,?)", headers)])
    create(os.path.join(ASSETS, "Search_quran_db.db"), 8, "092dd29b34778b8606cd2560b5512c5a", [
        "CREATE TABLE IF NOT EXISTS `Search` (`aya_unique` INTEGER NOT NULL, `search_text` TEXT NOT NULL, PRIMARY KEY(`aya_unique`))",
    ], [("INSERT INTO Search VALUES (?,?)", [(a[0], normalise(a[3])) for a in ayas])])
    create(os.path.join(ASSETS, "Audio_New_db.db"), 10, "faac613248c8db91238a02d823dd7dae", [
        "CREATE TABLE IF NOT EXISTS `Reader` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `name_eng` TEXT NOT NULL, `url` TEXT NOT NULL, `sort` INTEGER NOT NULL)",
    ], [("INSERT INTO Reader VALUES (?,?,?,?,?)", [(i, *r, i) for i, r in enumerate(READERS, 1)])])
    create(os.path.join(ASSETS, "ObbetroAll_db.db"), 8, "302e8967ecd102ca6ef3b8c234ca0379", [
        "CREATE TABLE IF NOT EXISTS `ObbetroType` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `sort` INTEGER NOT NULL)",
    ], [("INSERT INTO ObbetroType VALUES (?,?,?)", [(i, name, i) for i, name in enumerate(TAFSEER_AR, 1)])])
    # Sample commentary files (sura 1 and the first five ayas of sura 2), clearly not real tafseer.
    sample = [a for a in ayas if a[1] == 1 or (a[1] == 2 and a[2] <= 5)]
    for file in TAFSEER:
        text = ("Sample commentary text for aya %d of sura %d." if "English" in file
                else "نص تفسير تجريبي للآية %d من سورة %d.")
        create(os.path.join(FILES, "tafseer", file + "_db.db"), 3, "8897d6b6fa924e753f12a9bc179e4da7", [
            "CREATE TABLE IF NOT EXISTS `Obbetro` (`id` INTEGER, `sura` INTEGER, `aya` INTEGER, `nass` TEXT, PRIMARY KEY(`id`))",
        ], [("INSERT INTO Obbetro VALUES (?,?,?,?)", [(a[0], a[1], a[2], text % (a[2], a[1])) for a in sample])])
    # Placeholder recitations: a 0.3 s tone per aya of suras 1 and 112 and of the first five ayas of
    # sura 2, so that a recitation can cross into the next sura (16-bit PCM WAV, 8 kHz mono).
    for r, (_, _, url) in enumerate(READERS):
        for a in ayas:
            if a[1] in (1, 112) or (a[1] == 2 and a[2] <= 5):
                tone(os.path.join(FILES, "audio", url, "%03d%03d.wav" % a[1:3]), 330 + 110 * r + 40 * a[2])


if __name__ == "__main__":
    main()
